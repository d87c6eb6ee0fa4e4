/*
 * Builds a fresh GPUImage for each call, with a lookup filter whose table is filterBitmap, and
 * returns sourceBitmap rendered through it. Any exception leaves the result null, so callers get
 * null instead of an error.
 */
package com.alrarix.makeup.salon;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;

public class GpuFilterApplier {
    public static Bitmap applyFilter(Context context, Bitmap sourceBitmap, Bitmap filterBitmap)
    {
        Bitmap resultBitmap = null;
        try {
            GPUImage gpuImage = new GPUImage(context);
            GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
            lookupFilter.setBitmap(filterBitmap);
            gpuImage.setFilter(lookupFilter);
            gpuImage.setImage(sourceBitmap);
            gpuImage.requestRender();
            resultBitmap = gpuImage.getBitmapWithFilterApplied();
        } catch (Exception ex) {
        }
        return resultBitmap;
    }
}
