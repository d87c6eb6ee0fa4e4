/*
 * Calls hideOptions on the editor at the start of each touch on the canvas, and returns true so it
 * consumes every event of the gesture.
 */
package com.alrarix.makeup.salon;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the canvas that no sticker took hides the options panel and deselects every sticker.
 */
class CanvasTouchListener implements View.OnTouchListener {
    final Editor_Main editor;

    CanvasTouchListener(Editor_Main editor) {
        this.editor = editor;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.editor.hideOptions();
        }
        return true;
    }
}
