/*
 * Covers the photo path from home to the crop screen and back. twoColourPng makes test images, and
 * pickPhoto plays the gallery by delivering a made-up content URI whose bytes are registered with
 * the content resolver. The test then checks the copy in app storage, the aspect buttons on the
 * crop view and the result string of path and crop fractions.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PickAndCropTest {

    /** A PNG of the given size, left half red and right half blue. */
    public static byte[] twoColourPng(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Blue starts at width / 2, so an odd width such as 5 gives two red columns and three
        // blue.
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Picks the PNG from home as the gallery would hand it back; returns the intent for the crop screen. */
    public static Intent pickPhoto(Editor_Slash home, byte[] png) {
        home.findViewById(R.id.btnPickPhoto).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Without this the content resolver has nothing to return for the made-up URI.
        shadowOf(home.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png));
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The app answers the pick result by starting the crop screen, whose intent is returned.
        return shadowOf(home).getNextStartedActivity();
    }

    private static float ratio(RectF rect) {
        // A zero-height rect gives Infinity or NaN, which fails the assertion.
        return rect.width() / rect.height();
    }

    @Test
    public void pickedPhotoIsCroppedAndTheFractionsReturn() throws Exception {
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        byte[] png = twoColourPng(300, 200);
        Intent crop = pickPhoto(home, png);
        assertEquals(Editor_Portion.class.getName(), crop.getComponent().getClassName());
        String path = crop.getStringExtra("imagePath");
        assertEquals(new File(home.getFilesDir(), PiercingApp.cropImageFileName).getPath(), path);
        assertArrayEquals(png, Files.readAllBytes(new File(path).toPath()));

        ActivityController<Editor_Portion> controller = Robolectric.buildActivity(Editor_Portion.class, crop).setup();
        Editor_Portion portion = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, portion.bitmap.getWidth());
        assertEquals(200, portion.bitmap.getHeight());

        portion.findViewById(R.id.btnAspect4x3).performClick();
        // The 0.02 tolerance allows for the crop rect's whole-pixel edges; for example, 264 × 198
        // gives 1.333.
        assertEquals(4f / 3f, ratio(portion.cropImageView.getActualCropRect()), 0.02f);
        portion.findViewById(R.id.btnAspect1x1).performClick();
        assertEquals(1f, ratio(portion.cropImageView.getActualCropRect()), 0.02f);
        portion.findViewById(R.id.btnAspectFree).performClick();
        // Free mode is checked through the overlay's private mFixAspectRatio flag, read by
        // reflection.
        assertTrue(!(Boolean) field(field(portion.cropImageView, "mCropOverlayView"), "mFixAspectRatio"));
        RectF box = portion.cropImageView.getActualCropRect();

        portion.findViewById(R.id.btnCropDone).performClick();
        assertTrue(portion.isFinishing());
        Intent result = shadowOf(portion).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(portion).getResultCode());
        // The result has the form path:left:top:width:height; splitting on ':' works only while
        // the files-folder path holds no colon, which the next assert confirms.
        String[] parts = result.getStringExtra("imagePath").split(":");
        assertEquals(path, parts[0]);
        // Fractions are the crop box over the 300 × 200 image: a left edge of 30 px gives 0.1, and
        // a width of 150 px gives 0.5.
        float[] expected = {box.left / 300f, box.top / 200f, box.width() / 300f, box.height() / 200f};
        for (int i = 0; i < 4; i++) {
            float fraction = Float.parseFloat(parts[i + 1]);
            assertTrue(fraction >= 0f && fraction <= 1f);
            assertEquals(expected[i], fraction, 0.001f);
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class itself, not inherited
        // ones, and otherwise throws NoSuchFieldException.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
