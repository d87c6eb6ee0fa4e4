/*
 * Stand-in for the outside GPUImage library (jp.co.cyberagent.android.gpuimage),
 * whose rendering needs OpenGL ES, which Robolectric lacks (the library itself is
 * served on Maven Central). Here the colour lookup-table filter is computed on the
 * CPU with the same sampling math as the library's shader.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/**
 * Colour lookup-table filter. The table is the standard 512x512 image: an 8x8
 * grid of 64x64 blocks, block {@code row * 8 + column} for blue level
 * {@code block / 63}; inside a block x is red and y is green.
 */
public class GPUImageLookupFilter {

    private int[] tablePixels;
    private int tableWidth;
    private int tableHeight;
    /** Scratch samples of the two blue blocks, reused across pixels. */
    private final float[] sample1 = new float[3];
    private final float[] sample2 = new float[3];

    /** Creates the filter with no table; it then leaves colours unchanged. */
    public GPUImageLookupFilter() {
    }

    /** Sets the lookup table; its pixels are read once here. */
    public void setBitmap(Bitmap lookupTable) {
        if (lookupTable == null || lookupTable.getWidth() <= 0 || lookupTable.getHeight() <= 0) {
            tablePixels = null;
            tableWidth = 0;
            tableHeight = 0;
            return;
        }
        tableWidth = lookupTable.getWidth();
        tableHeight = lookupTable.getHeight();
        tablePixels = new int[tableWidth * tableHeight];
        lookupTable.getPixels(tablePixels, 0, tableWidth, 0, 0, tableWidth, tableHeight);
    }

    /** Maps ARGB pixels in place. */
    void applyTo(int[] pixels) {
        if (tablePixels == null) {
            return;
        }
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = apply(pixels[i]);
        }
    }

    /** Maps one non-premultiplied ARGB pixel through the table, keeping its alpha. */
    int apply(int argb) {
        if (tablePixels == null) {
            return argb;
        }
        float r = ((argb >> 16) & 0xFF) / 255f;
        float g = ((argb >> 8) & 0xFF) / 255f;
        float b = (argb & 0xFF) / 255f;

        float blue = b * 63f;
        int block1 = (int) Math.floor(blue);
        int block2 = Math.min(63, (int) Math.ceil(blue));
        float mix = blue - block1;

        float[] s1 = sample1;
        float[] s2 = sample2;
        sampleBlock(block1, r, g, s1);
        sampleBlock(block2, r, g, s2);

        int outR = toByte(s1[0] + (s2[0] - s1[0]) * mix);
        int outG = toByte(s1[1] + (s2[1] - s1[1]) * mix);
        int outB = toByte(s1[2] + (s2[2] - s1[2]) * mix);
        // The library blends this result with the source colour by an intensity that defaults to
        // 1. This stub has no intensity and always returns the full lookup, which matches that
        // default.
        return (argb & 0xFF000000) | (outR << 16) | (outG << 8) | outB;
    }

    /**
     * Samples the table bilinearly inside one block, as the shader does:
     * texture coordinate = block * 0.125 + 0.5 / 512 + (0.125 - 1 / 512) * channel.
     */
    private void sampleBlock(int block, float r, float g, float[] out) {
        int blockY = block / 8;
        int blockX = block - blockY * 8;
        float u = blockX * 0.125f + 0.5f / 512f + (0.125f - 1f / 512f) * r;
        float v = blockY * 0.125f + 0.5f / 512f + (0.125f - 1f / 512f) * g;
        // Normalised coordinate to texel space (texel centres at integer positions).
        float x = u * tableWidth - 0.5f;
        float y = v * tableHeight - 0.5f;
        int x0 = (int) Math.floor(x);
        int y0 = (int) Math.floor(y);
        float fx = x - x0;
        float fy = y - y0;
        int c00 = texel(x0, y0);
        int c10 = texel(x0 + 1, y0);
        int c01 = texel(x0, y0 + 1);
        int c11 = texel(x0 + 1, y0 + 1);
        for (int shift = 16, k = 0; k < 3; shift -= 8, k++) {
            float top = channel(c00, shift) + (channel(c10, shift) - channel(c00, shift)) * fx;
            float bottom = channel(c01, shift) + (channel(c11, shift) - channel(c01, shift)) * fx;
            out[k] = top + (bottom - top) * fy;
        }
    }

    /** Table pixel with clamp-to-edge addressing. */
    private int texel(int x, int y) {
        int cx = Math.max(0, Math.min(tableWidth - 1, x));
        int cy = Math.max(0, Math.min(tableHeight - 1, y));
        return tablePixels[cy * tableWidth + cx];
    }

    private static float channel(int color, int shift) {
        return (color >> shift) & 0xFF;
    }

    private static int toByte(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
