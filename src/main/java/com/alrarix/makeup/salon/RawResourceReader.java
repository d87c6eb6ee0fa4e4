/*
 * Reads a raw resource, found by its name, into a byte array sized from available() and filled by
 * one read call. Any failure, including an unknown name, is printed and yields an empty array
 * instead of an exception.
 */
package com.alrarix.makeup.salon;

import android.content.Context;

import java.io.InputStream;

public class RawResourceReader {
    public static byte[] readRawResource(Context context, String resourceName) {
        byte[] buffer = new byte[0];
        try {
            int resId = context.getResources().getIdentifier(resourceName, "raw", context.getPackageName());
            try (InputStream inputStream = context.getResources().openRawResource(resId)) {
                buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return buffer;
    }
}
