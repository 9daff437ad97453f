/*
 * One method drives the whole run. A loop turns each started Intent into a set-up activity, and
 * the screen and intent variables carry state from one pass to the next; the loop ends when a
 * screen has started nothing. The last screen's window decor view is then drawn into an ARGB
 * bitmap and saved as a PNG.
 */
package com.landetix.league.marveljustice.marvelheros;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, with Robolectric as the Android host (not a test: the default test run leaves
 * it out). Launches the launcher activity for the package, lets the main looper run ten seconds,
 * opens each screen that was started meanwhile, prints the one it reached and draws it to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the package declares no launcher activity, in which case the loop is skipped.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = null;
        while (intent != null) {
            // The Intent is passed on so the new screen sees its extras; asSubclass throws
            // ClassCastException if the named class is not an Activity.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Ten seconds is more than SplashActivity's three-second delay, so its posted handoff
            // runs within one pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // Only the first Intent a screen started is followed; any others stay queued.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println("Reached " + screen.getClass().getSimpleName());

        View decor = screen.getWindow().getDecorView();
        // The size comes from Robolectric's layout of the window, and NATIVE graphics mode makes
        // draw render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A relative path, so target must exist in the working directory; try-with-resources
        // closes the stream even if compress throws, and PNG ignores the quality of 100.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
