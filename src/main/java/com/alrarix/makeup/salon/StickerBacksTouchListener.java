/*
 * Returns true for every event, so the catalogue consumes each whole gesture and the canvas below
 * never receives it.
 */
package com.alrarix.makeup.salon;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps touches on the sticker catalogue from falling through to the canvas beneath it.
 */
class StickerBacksTouchListener implements View.OnTouchListener {
    final Editor_Main editor;

    StickerBacksTouchListener(Editor_Main editor) {
        this.editor = editor;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
