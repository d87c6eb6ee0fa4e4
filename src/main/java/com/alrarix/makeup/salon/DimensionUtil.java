/*
 * Converts dp to pixels by display density, rounding to nearest; a null context gives 0, and 10 dp
 * at density 1.5 gives 15.
 */
package com.alrarix.makeup.salon;

import android.content.Context;

public class DimensionUtil {
    private static int cachedWidth = 0;
    private static int cachedHeight = 0;

    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }
}
