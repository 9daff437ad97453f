/*
 * Robolectric checks of the first two hops. The package's launch Intent must name SplashActivity,
 * which starts FirstActivity only once the main looper has idled for its delay and then finishes.
 * FirstActivity's start button must open SecondActivity.
 */
package com.landetix.league.marveljustice.marvelheros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Test
    public void launcherSplashOpensStartScreenAfterItsDelayAndFinishes() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Nothing is started yet, because onCreate only posts the handoff.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advances the main looper's clock by the delay, which runs the task posted for that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MILLIS));

        assertEquals(FirstActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Since the splash also finishes, Back from the start screen does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startButtonOpensCategoryScreen() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();

        first.findViewById(R.id.btnStart).performClick();

        assertEquals(SecondActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }
}
