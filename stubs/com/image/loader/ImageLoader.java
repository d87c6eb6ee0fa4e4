/*
 * Stand-in for the outside image-loading library (com.image.loader), which no
 * Maven registry serves. Here it decodes a picture file, downsampled to about
 * the size of the target view, and shows it in an ImageView.
 */
package com.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Tiny synchronous loader: {@code ImageLoader.with(ctx).load(path).into(view)}. */
public class ImageLoader {

    /** Longer side to aim for when the view has no size yet. */
    private static final int DEFAULT_SIZE = 512;

    private final Context context;
    private String path;

    private ImageLoader(Context context) {
        this.context = context;
    }

    /** Starts a load request. */
    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /** Sets the file path to load. */
    public ImageLoader load(String path) {
        this.path = path;
        return this;
    }

    /** Decodes the file and shows it; a missing or undecodable file leaves the view unchanged. */
    public void into(ImageView view) {
        if (view == null || path == null) {
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return;
        }
        int targetW = view.getWidth();
        int targetH = view.getHeight();
        int sample = 1;
        if (targetW > 0 && targetH > 0) {
            // Halve while the next halving still covers the view.
            while (bounds.outWidth / (sample * 2) >= targetW && bounds.outHeight / (sample * 2) >= targetH) {
                sample *= 2;
            }
        } else {
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            while (longer / (sample * 2) >= DEFAULT_SIZE) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(options);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    /**
     * Decodes the file from a stream this class opens and closes itself; null if
     * it cannot be read or decoded.
     */
    private Bitmap decode(BitmapFactory.Options options) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
