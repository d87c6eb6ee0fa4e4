package com.alrarix.makeup.salon;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.a_2;

public class GpuFilterApplier {
    /**
     * Returns null when any step throws, so callers must check the result.
     */
    public static Bitmap applyFilter(Context context, Bitmap sourceBitmap, Bitmap filterBitmap)
    {
        Bitmap resultBitmap = null;
        try {
            a_2 gpuImage = new a_2(context);
            jp.co.cyberagent.android.gpuimage.e filterImage = new jp.co.cyberagent.android.gpuimage.e();
            filterImage.a(filterBitmap);
            gpuImage.a(filterImage);
            gpuImage.a(sourceBitmap);
            gpuImage.a();
            resultBitmap = gpuImage.b();
        } catch (Exception ex) {
        }
        return resultBitmap;
    }
}
