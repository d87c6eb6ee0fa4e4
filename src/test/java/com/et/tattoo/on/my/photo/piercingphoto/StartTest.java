/*
 * Checks the app class and the splash sequence: the progress view shows first, the content appears
 * after three seconds of main-looper time, and Start then opens home.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashShowsContentThenStartOpensHome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PiercingApp);
        Editor_Splash splash = Robolectric.buildActivity(Editor_Splash.class).setup().get();
        assertEquals(View.VISIBLE, splash.progressView.getVisibility());
        assertEquals(View.GONE, splash.contentView.getVisibility());

        // The main looper is paused, so the splash's delayed switch runs only when its clock is
        // moved forward here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, splash.progressView.getVisibility());
        assertEquals(View.VISIBLE, splash.contentView.getVisibility());

        splash.findViewById(R.id.btnStart).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Editor_Slash.class.getName(), next.getComponent().getClassName());
        // Start also finishes the splash, so it is not left beneath home.
        assertTrue(splash.isFinishing());
    }
}
