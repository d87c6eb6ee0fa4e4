/*
 * Click handler that hides the editor's sticker filters layout with GONE, so it also gives up its
 * space.
 */
package com.alrarix.makeup.salon;

import android.view.View;

class HideViewListener implements View.OnClickListener {
    final Editor_Main editor;

    HideViewListener(Editor_Main editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        this.editor.stickerFiltersLayout.setVisibility(View.GONE);
    }
}
