/*
 * Inflates first_activity, then gives btnStart a StartButtonClickListener bound to this activity;
 * setContentView has to run first, because before it findViewById finds no button.
 */
package com.landetix.league.marveljustice.marvelheros;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Start screen: its one button leads on to the category screen.
 */
public class FirstActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity);

        findViewById(R.id.btnStart).setOnClickListener(new StartButtonClickListener(this));
    }
}
