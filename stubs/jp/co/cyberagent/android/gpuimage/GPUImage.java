/*
 * Stand-in for the outside GPUImage library (jp.co.cyberagent.android.gpuimage),
 * whose rendering needs OpenGL ES, which Robolectric lacks (the library itself is
 * served on Maven Central). Here it applies a GPUImageLookupFilter to a bitmap on
 * the CPU and returns the result as a new bitmap.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

/** Applies a filter to an image: setFilter, setImage, then getBitmapWithFilterApplied. */
public class GPUImage {

    private final Context context;
    private GPUImageLookupFilter filter;
    private Bitmap image;

    /** Creates the renderer. */
    public GPUImage(Context context) {
        // The library's constructor throws IllegalStateException when the device lacks OpenGL ES
        // 2.0; this one checks nothing.
        this.context = context;
    }

    /** Sets the filter to apply. */
    public void setFilter(GPUImageLookupFilter filter) {
        // Accepts only a GPUImageLookupFilter; the library takes any GPUImageFilter.
        this.filter = filter;
    }

    /** Sets the source image; it is never modified. */
    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
    }

    /** No-op: there is no GL surface on the CPU; the work happens in getBitmapWithFilterApplied. */
    public void requestRender() {
    }

    /**
     * Returns a new ARGB_8888 bitmap of the image's size with the filter applied
     * (a plain copy with no filter), or null when no image is set.
     */
    public Bitmap getBitmapWithFilterApplied() {
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            image.getPixels(row, 0, width, 0, y, width, 1);
            if (filter != null) {
                filter.applyTo(row);
            }
            result.setPixels(row, 0, width, 0, y, width, 1);
        }
        return result;
    }
}
