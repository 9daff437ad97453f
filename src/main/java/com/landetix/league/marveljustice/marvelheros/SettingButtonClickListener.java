/*
 * On any click, starts SettingsActivity through an explicit Intent built from the SecondActivity
 * it holds, without finishing that activity.
 */
package com.landetix.league.marveljustice.marvelheros;

import android.content.Intent;
import android.view.View;

/**
 * Opens SettingsActivity from the category screen's settings button.
 */
class SettingButtonClickListener implements View.OnClickListener {
    final SecondActivity activity;

    SettingButtonClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
