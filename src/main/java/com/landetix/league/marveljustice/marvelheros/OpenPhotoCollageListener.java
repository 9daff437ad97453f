/*
 * Click handler that SettingsActivity attaches to one of its layouts. It hands a fixed store-page
 * address for another app to SettingsActivity.openUrl, which opens it.
 */
package com.landetix.league.marveljustice.marvelheros;

import android.view.View;

class OpenPhotoCollageListener implements View.OnClickListener {
    final SettingsActivity activity;

    OpenPhotoCollageListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openUrl("https://play.google.com/store/apps/details?id=com.backround.wallpaperhd.Katekyo.HitmanReborn");

    }
}
