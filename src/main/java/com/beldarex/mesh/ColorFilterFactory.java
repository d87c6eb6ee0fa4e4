/*
 * Builds a ColorMatrixColorFilter that rotates hue; each matrix row gives one output channel as a
 * weighted sum of the input red, green, blue and alpha plus an offset.
 */
package com.beldarex.mesh;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Colour filters for sticker images.
 */
public class ColorFilterFactory {

    /**
     * Rotates every colour's hue by the given number of degrees around the grey axis, keeping its
     * luminance; 0 and 360 leave the image as it is.
     */
    public static ColorFilter hueColorFilter(int degrees) {
        // cos and sin of the angle weight the rotation; 90 degrees gives cos 0 and sin 1.
        double angle = Math.toRadians(degrees);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        // Luminance weights of red, green and blue.
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        // At 0 degrees cos is 1 and sin is 0, so the first row is 1, 0, 0 and the matrix is the
        // identity. The last column holds no offsets, and the alpha row passes alpha through.
        ColorMatrix matrix = new ColorMatrix(new float[]{
                lr + cos * (1 - lr) + sin * -lr, lg + cos * -lg + sin * -lg, lb + cos * -lb + sin * (1 - lb), 0, 0,
                lr + cos * -lr + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb + cos * -lb + sin * -0.283f, 0, 0,
                lr + cos * -lr + sin * -(1 - lr), lg + cos * -lg + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                0, 0, 0, 1, 0});
        return new ColorMatrixColorFilter(matrix);
    }
}
