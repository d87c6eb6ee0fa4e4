package com.et.tattoo.on.my.photo.piercingphoto;

import androidx.appcompat.app.AppCompatActivity;

/**
 * My creations: the PNGs saved by the editor.
 */
public class Editor_Creation extends AppCompatActivity {

    /**
     * PiercingApp.encodedAdsBase is hidden on purpose; it is handed back unchanged, not decoded.
     */
    public static String decodeString(String str) {
        return str;
    }
}
