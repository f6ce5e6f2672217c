/*
 * Launches the app through its launch intent and checks that the splash shows its indicator and
 * opens DashBoard at three seconds, not before. The boundary is tested on either side, at 2900 and
 * 3100 ms after launch.
 */
package com.jalrano.texttospeech.voice.text.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherShowsSplashThenOpensDashBoardAfterThreeSeconds() throws Exception {
        // Taken before setup because setup itself advances the clock while the indicator animates,
        // so waits are measured from launch.
        long launched = SystemClock.uptimeMillis();
        Activity splash = Start.open(Start.launchIntent());
        assertTrue(splash instanceof Splash);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.avi).getVisibility());

        // The indicator's animation lets the clock run while the splash is set up.
        shadowOf(Looper.getMainLooper()).idleFor(
                Duration.ofMillis(launched + 2900 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Another 200 ms reaches 3100 ms, past the three-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashBoard.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
