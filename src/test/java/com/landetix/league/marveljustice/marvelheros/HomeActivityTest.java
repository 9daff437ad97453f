/*
 * Robolectric checks of the picture pager. For each key from 1 to 9, the pager's page count must
 * match the number of files in the asset folder, and each page the pager has built must show a
 * decoded bitmap. A key past 9 must make the adapter add no page at all.
 */
package com.landetix.league.marveljustice.marvelheros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void eachCategoryPagesThroughEveryPictureOfItsFolder() throws Exception {
        // The nine keys that the category screen's tiles send.
        for (int patternkey = 1; patternkey <= 9; patternkey++) {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                    new Intent().putExtra("patternkey", patternkey)).setup().get();
            // Repeats HomeActivity's rule for choosing the folder, so the expected count is read
            // from the same folder.
            String folder = patternkey == 1 ? "loveimages" : "category" + patternkey;
            ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);

            assertEquals(activity.getAssets().list(folder).length, pager.getAdapter().getCount());
            // A ViewPager builds the current page and one neighbour on each side by default, so at
            // page 0 only pages 0 and 1 exist; every folder needs at least two files.
            assertEquals(2, pager.getChildCount());
            for (int i = 0; i < pager.getChildCount(); i++) {
                ZoomableImageView picture = (ZoomableImageView) pager.getChildAt(i).findViewById(R.id.imgTouchZoom);
                // The cast fails unless the page holds a BitmapDrawable; a null bitmap means the
                // asset was not decoded.
                assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());
            }
        }
    }

    @Test
    public void keyOutsideOneToNineOpensNoPictureAndAddsNoPage() {
        // Built with no extra, so patternkey is 0 here; the activity only serves as the adapter's
        // context.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);

        // One name and key 10; building page 0 must leave the container with no child.
        new ImagePagerAdapter(activity, new ArrayList<>(Arrays.asList("picture1.png")), 10).instantiateItem(container, 0);

        assertEquals(0, container.getChildCount());
    }
}
