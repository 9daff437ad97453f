/*
 * Robolectric checks of the category screen: the title, the nine tiles that open HomeActivity with
 * keys 1 to 9, the star and settings buttons, the banner area shown only when a network is up, the
 * interstitial being reloaded after it closes, and AppUtils.isNetworkAvailable. Every test starts
 * on Wi-Fi through connectWifi. Tests that need another network state call setNetworks again
 * before open(), so the newly built activity sees the change.
 */
package com.landetix.league.marveljustice.marvelheros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    /**
     * Application context whose ConnectivityManager shadow setNetworks fills and AppUtils is asked
     * about.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fills the two network slots that Robolectric keeps, by type, with networks named as a device
     * names them (Robolectric's own have no type name, which AppUtils reads).
     */
    private void setNetworks(NetworkInfo first, NetworkInfo second) {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The slots are keyed by type, but each object carries only the name network() gave it, so
        // the Wi-Fi slot can hold a network named ETHERNET.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, first);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, second);
    }

    private static NetworkInfo network(String typeName, boolean connected) {
        // Arguments are no detailed state, type 0, subtype 0 and available, with CONNECTED or
        // DISCONNECTED chosen by the flag.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, 0, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // The type name has no setter, so the private field is set by reflection and getTypeName
        // then returns typeName.
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        return info;
    }

    @Before
    public void connectWifi() {
        // The default for every test: Wi-Fi up and mobile down, which counts as a network being
        // available.
        setNetworks(network("WIFI", true), network("MOBILE", false));
    }

    private SecondActivity open() {
        // setup() takes the activity through create, start and resume and makes it visible, so
        // click listeners are set before the tests click.
        return Robolectric.buildActivity(SecondActivity.class).setup().get();
    }

    private static String started(SecondActivity activity) {
        // Takes the next Intent off the activity's queue; if nothing was started the result is
        // null and getComponent throws NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void titleAndNineTilesOpenThePagerWithTheirOwnPatternkey() {
        SecondActivity activity = open();
        assertEquals("Justice League", ((TextView) activity.findViewById(R.id.txtTitleMain)).getText().toString());
        // Tile n must send key n, so the order of these ids sets the expected keys.
        int[] tiles = {R.id.linCategory1, R.id.linCategory2, R.id.linCategory3, R.id.linCategory4, R.id.linCategory5,
                R.id.linCategory6, R.id.linCategory7, R.id.linCategory8, R.id.linCategory9};

        for (int n = 1; n <= 9; n++) {
            activity.findViewById(tiles[n - 1]).performClick();
            // Each click's Intent is taken off the queue here, so the next pass sees only the next
            // tile's Intent.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(n, intent.getIntExtra("patternkey", 0));
        }
    }

    @Test
    public void starButtonOpensStartScreenAndFinishes() {
        SecondActivity activity = open();

        activity.findViewById(R.id.imgBtnBack_setting).performClick();

        assertEquals(FirstActivity.class.getName(), started(activity));
        // True once finish() has been called on the category screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsButtonOpensSettings() {
        SecondActivity activity = open();

        activity.findViewById(R.id.imgBtnSetting).performClick();

        assertEquals(SettingsActivity.class.getName(), started(activity));
    }

    @Test
    public void bannerAreaShownOnlineAndHiddenOffline() {
        assertEquals(View.VISIBLE, open().findViewById(R.id.linBannerAD).getVisibility());

        setNetworks(network("WIFI", false), network("MOBILE", false));
        // A second activity is opened after both networks go down, while the first stays as it
        // was.
        assertEquals(View.GONE, open().findViewById(R.id.linBannerAD).getVisibility());
    }

    @Test
    public void interstitialIsLoadedAndLoadedAgainOnceAShownOneCloses() {
        SecondActivity activity = open();
        // The stub InterstitialAd fills at once, so a load started while the activity opens
        // already reads as loaded.
        assertTrue(activity.interstitialAd.isLoaded());
        AdRequest loaded = activity.adRequest;

        // The stub's show() clears loaded and calls onAdClosed at once; the activity's listener
        // must then build a new AdRequest and load again for both asserts below to hold.
        activity.interstitialAd.show();

        assertTrue(activity.interstitialAd.isLoaded());
        // assertNotSame compares references, so the request must be a new object, not the first
        // one used again.
        assertNotSame(loaded, activity.adRequest);
    }

    @Test
    public void networkIsAvailableOnlyWithAConnectedWifiOrMobileNetwork() {
        assertTrue(AppUtils.isNetworkAvailable(context));
        // The lower-case name mobile must still count, so the test expects the type name to be
        // compared ignoring case.
        setNetworks(network("WIFI", false), network("mobile", true));
        assertTrue(AppUtils.isNetworkAvailable(context));

        // A connected network named ETHERNET is not enough; only a connected Wi-Fi or mobile
        // network counts.
        setNetworks(network("ETHERNET", true), network("MOBILE", false));
        assertFalse(AppUtils.isNetworkAvailable(context));
        setNetworks(network("WIFI", false), network("MOBILE", false));
        assertFalse(AppUtils.isNetworkAvailable(context));
    }
}
