/*
 * Click handler that SettingsActivity attaches to one of its layouts. It hands a fixed store-page
 * address, the same as AppUtils.playStoreUrl, to SettingsActivity.openUrl.
 */
package com.landetix.league.marveljustice.marvelheros;

import android.view.View;

class OpenFancyBlouseListener implements View.OnClickListener {
    final SettingsActivity activity;

    OpenFancyBlouseListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openUrl("https://play.google.com/store/apps/details?id=com.landetix.league.marveljustice.marvelheros");

    }
}
