package com.landetix.league.marveljustice.marvelheros;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for SecondActivity's interstitial. Every override except onAdClosed() only defers to
 * AdListener.
 */
class SecondActivityAdListener extends AdListener {

    final SecondActivity activity;

    SecondActivityAdListener(SecondActivity activity){
        this.activity=activity;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void b() {
        super.b();
    }

    /**
     * Reloading calls loadAd on the activity's interstitialAd, so that field must still be set.
     */
    @Override
    public void onAdClosed() {

        //_ load a new interstitial so another one is ready
        activity.loadInterstitialAd();

    }

    @Override
    public void d() {
        super.d();
    }
}
