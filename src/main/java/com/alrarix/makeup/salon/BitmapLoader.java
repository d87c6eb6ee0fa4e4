/*
 * Decodes an image from the app's assets, downsampled toward the width in dimensions[0] and height
 * in dimensions[1]. It opens the asset twice: once to read only its size, then again to decode
 * with a power-of-two sample size. Null comes back when the second open fails or decoding runs out
 * of memory.
 */
package com.alrarix.makeup.salon;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

public class BitmapLoader {
    public static String defaultToken = "i10grandhyundai";

    public static Bitmap decodeSampledBitmap(Context context, int[] dimensions, String assetPath) {
        int sampleSize = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Before Honeycomb, sets the inNativeAlloc flag by reflection; any failure there is
        // ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            try {
                Field field = options.getClass().getField("inNativeAlloc");
                field.setBoolean(options, true);
            } catch (Exception e) {
            }
        }
        // First pass fills only outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        options.inScaled = false;
        Bitmap bitmap = null;
        AssetManager assetManager = context.getAssets();
        try {
            InputStream inputStream = assetManager.open(assetPath);
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (OutOfMemoryError outOfMemoryError) {
        }
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;
        int reqWidth = dimensions[0];
        int reqHeight = dimensions[1];
        if (bitmapHeight > reqHeight || bitmapWidth > reqWidth) {
            int widthRatio = bitmapWidth / 2;
            int heightRatio = bitmapHeight / 2;
            // Doubles while both halved sides, divided by the current size, still exceed the
            // target: 4000x3000 asked for 1000x750 gives halves 2000 and 1500, and the loop stops
            // at 2 since 1500/2 is not above 750.
            while (heightRatio / sampleSize > reqHeight && widthRatio / sampleSize > reqWidth) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        try (InputStream inputStream2 = assetManager.open(assetPath)) {
            bitmap = BitmapFactory.decodeStream(inputStream2, null, options);
        } catch (IOException iOException2) {
            return bitmap;
        } catch (OutOfMemoryError outOfMemoryError) {
            return bitmap;
        }
        return bitmap;
    }
}
