/*
 * Click handler for one SecondActivity category tile: it starts HomeActivity from that activity
 * with the int extra "patternkey" set to 4.
 */
package com.landetix.league.marveljustice.marvelheros;

import android.content.Intent;
import android.view.View;

class Category4ClickListener implements View.OnClickListener {
    final SecondActivity activity;

    Category4ClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, HomeActivity.class).putExtra("patternkey", 4));
    }
}
