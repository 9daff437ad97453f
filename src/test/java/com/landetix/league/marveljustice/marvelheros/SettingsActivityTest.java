/*
 * Robolectric checks of the settings screen. Each row is clicked and the Intent it starts is taken
 * as the activity's next started one, then compared: share as plain-text ACTION_SEND, the other
 * rows as ACTION_VIEW of a store address. The toolbar, the version label and the back button are
 * checked too. A new SettingsActivity is built before every test, so started Intents don't carry
 * over between tests.
 */
package com.landetix.league.marveljustice.marvelheros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private Intent tap(int row) {
        // Clicks the row with this id and returns the Intent it started, or null if it started
        // none.
        activity.findViewById(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpens(String url, int row) {
        // A row that starts nothing gives null here, and the next line then fails with
        // NullPointerException rather than an assertion.
        Intent intent = tap(row);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void shareSendsTitleAndStoreLinkAsPlainText() {
        Intent share = tap(R.id.linShareApp);

        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is the title, one space, and then AppUtils.playStoreUrl.
        assertEquals("Justice League " + AppUtils.playStoreUrl, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void writeReviewOpensStoreLinkAndMoreAppsOpensDeveloperLink() {
        assertOpens(AppUtils.playStoreUrl, R.id.relwritereview);
        assertOpens(AppUtils.developerUrl, R.id.relMoreApps);
    }

    @Test
    public void storeRowsOpenTheirFixedPages() {
        // Five rows open fixed addresses rather than AppUtils' fields: three open the app's own
        // store page and two open the page of another app.
        String app = "https://play.google.com/store/apps/details?id=com.landetix.league.marveljustice.marvelheros";
        String other = "https://play.google.com/store/apps/details?id=com.backround.wallpaperhd.Katekyo.HitmanReborn";
        assertOpens(app, R.id.linPhotoCreatorSettings);
        assertOpens(other, R.id.linPhotoEditorWigs);
        assertOpens(other, R.id.linPhotoCollageSettings);
        assertOpens(app, R.id.linFancyBlouseSettings);
        assertOpens(app, R.id.linMenHairStyleSettings);
    }

    @Test
    public void toolbarIsTheActionBarAndHeaderShowsVersionAndGoesBack() {
        assertNotNull(activity.getSupportActionBar());
        // The settings button of the shared header is hidden on this screen.
        assertEquals(View.GONE, activity.findViewById(R.id.imgBtnSetting).getVisibility());
        assertEquals("V 1.0", ((TextView) activity.findViewById(R.id.txtVersionDisplay)).getText().toString());

        activity.findViewById(R.id.imgBtnBack_setting).performClick();
        // The back button only has to finish the activity; no started Intent is checked.
        assertTrue(activity.isFinishing());
    }
}
