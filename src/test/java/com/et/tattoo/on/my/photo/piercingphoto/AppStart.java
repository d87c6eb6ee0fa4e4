/*
 * Drives the real start path under Robolectric, where no activity starts by itself: each screen is
 * built with setup, the main looper is idled by hand, and the intent that Start fires is captured
 * and used to build the next screen. print walks the visible view tree for its texts, and the home
 * decor view is drawn into a bitmap and saved as a PNG.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app the way a user does: launches Editor_Splash, waits for its content, taps Start,
 * prints what each screen shows and writes target/start-screen.png. Run with the README's start
 * command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Editor_Splash splash = Robolectric.buildActivity(Editor_Splash.class).setup().get();
        print("Splash", splash);
        // Advances the paused main looper three seconds so the splash's delayed work runs and its
        // content replaces the progress view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        print("Splash after loading", splash);
        splash.findViewById(R.id.btnStart).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(Editor_Slash.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print("Home", home);
        View root = home.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this relies on setup having laid the
        // decor view out; the target folder must already exist for the write below.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + home.getClass().getSimpleName() + " written to target/start-screen.png");
    }

    private static void print(String title, Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + "):" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped with all its children, so only what is on screen is
        // listed, giving output such as " [title] [progress]".
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels are listed too; empty texts add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append("]");
        } else if (view instanceof android.widget.ProgressBar) {
            texts.append(" [progress]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
