/*
 * Inflates activity_splash and posts an OpenFirstActivityRunnable for this activity on the main
 * looper, to run SPLASH_DELAY_MILLIS after onCreate.
 */
package com.landetix.league.marveljustice.marvelheros;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher screen: shows the app's name, then OpenFirstActivityRunnable opens FirstActivity.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Three seconds; StartScreensTest idles the main looper by exactly this much before it expects
     * FirstActivity to be started.
     */
    static final long SPLASH_DELAY_MILLIS = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new Handler(Looper.getMainLooper()).postDelayed(new OpenFirstActivityRunnable(this), SPLASH_DELAY_MILLIS);
    }
}
