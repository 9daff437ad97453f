/*
 * Keeps the SecondActivity it was built with and, on any click, calls that activity's
 * onBackPressed; the clicked view is never used.
 */
package com.landetix.league.marveljustice.marvelheros;

import android.view.View;

/**
 * The category screen's star button: goes back the way the Back key does.
 */
class BackButtonClickListener implements View.OnClickListener {
    final SecondActivity activity;

    BackButtonClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
