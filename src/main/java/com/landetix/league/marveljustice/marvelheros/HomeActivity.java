/*
 * Reads the int extra patternkey, which is 0 when the Intent has none, and lists the file names in
 * the asset folder chosen for that key. It hands the names and the key to an ImagePagerAdapter set
 * on the pager, so key 1 pages through loveimages and key 5 through category5.
 */
package com.landetix.league.marveljustice.marvelheros;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Picture pager: pages through the asset folder of the category given as "patternkey".
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        int patternkey = getIntent().getIntExtra("patternkey", 0);
        // The folder ImagePagerAdapter reads for this key.
        String folder = patternkey == 1 ? "loveimages" : "category" + patternkey;
        ArrayList<String> names = new ArrayList<>();
        try {
            // On an IOException the list stays empty and the adapter is given no names.
            names.addAll(Arrays.asList(getAssets().list(folder)));
        } catch (IOException e) {
            e.printStackTrace();
        }

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter(this, names, patternkey));
    }
}
