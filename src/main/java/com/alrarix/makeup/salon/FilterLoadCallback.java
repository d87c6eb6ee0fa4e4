/*
 * Records the chosen asset path in the editor's currentThumb and then passes the same path to
 * loadThumb.
 */
package com.alrarix.makeup.salon;

import android.view.View;

/**
 * Receives the thumbnail picked in the filter strip and overlays its lookup table on the photo.
 */
class FilterLoadCallback implements ViewStringCallback {
    final Editor_Main editor;

    FilterLoadCallback(Editor_Main editor) {
        this.editor = editor;
    }

    public void onViewSelected(View view, String selectedValue) {
        this.editor.currentThumb = selectedValue;
        this.editor.loadThumb(selectedValue);
    }
}
