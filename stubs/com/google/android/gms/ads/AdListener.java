// Stand-in for the ads SDK's AdListener, under the member names the app calls. Every callback is
// empty for a subclass to fill.
package com.google.android.gms.ads;

public class AdListener {

    public void a() {
    }

    public void b() {
    }

    public void onAdClosed() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
