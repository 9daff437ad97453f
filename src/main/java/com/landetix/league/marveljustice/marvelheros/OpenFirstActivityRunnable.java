/*
 * Runnable bound to a SplashActivity: it starts FirstActivity, then finishes the splash so it
 * leaves the back stack and Back cannot return to it.
 */
package com.landetix.league.marveljustice.marvelheros;

import android.content.Intent;

class OpenFirstActivityRunnable  implements Runnable {

    final SplashActivity activity;

    OpenFirstActivityRunnable(SplashActivity activity){

        this.activity=activity;
    }

    @Override
    public void run() {
        // Start the first activity

        activity.startActivity(new Intent(activity, FirstActivity.class));

        // close this activity
        activity.finish();
    }
}
