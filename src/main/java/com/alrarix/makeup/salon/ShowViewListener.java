/*
 * Click handler that makes the editor's sticker filters layout visible again.
 */
package com.alrarix.makeup.salon;

import android.view.View;

class ShowViewListener implements View.OnClickListener {
    final Editor_Main editor;

    ShowViewListener(Editor_Main editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        this.editor.stickerFiltersLayout.setVisibility(View.VISIBLE);
    }
}
