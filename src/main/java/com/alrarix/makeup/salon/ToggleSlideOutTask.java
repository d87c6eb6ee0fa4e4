/*
 * Hides the editor's frameLayout and shows its locButton; the editor's fields must be set before
 * it runs.
 */
package com.alrarix.makeup.salon;

import android.view.View;

/**
 * Runs once the sticker frame has slid out: the frame is gone and btnLoc is shown again.
 */
class ToggleSlideOutTask implements Runnable {
    final Editor_Main editor;

    ToggleSlideOutTask(Editor_Main editor) {
        this.editor = editor;
    }

    public void run() {
        this.editor.frameLayout.setVisibility(View.GONE);
        this.editor.locButton.setVisibility(View.VISIBLE);
    }
}
