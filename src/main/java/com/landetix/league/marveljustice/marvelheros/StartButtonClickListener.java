/*
 * On any click, starts SecondActivity through an explicit Intent built from the FirstActivity it
 * holds; the start screen is not finished, so Back can return to it.
 */
package com.landetix.league.marveljustice.marvelheros;

import android.content.Intent;
import android.view.View;

/**
 * Opens SecondActivity, the category screen, from the start screen's button.
 */
class StartButtonClickListener implements View.OnClickListener {
    final FirstActivity activity;

    StartButtonClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SecondActivity.class));
    }
}
