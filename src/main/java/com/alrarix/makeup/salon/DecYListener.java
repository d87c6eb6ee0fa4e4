/*
 * Click handler that passes the decY command to the editor's nudgeSticker on every click.
 */
package com.alrarix.makeup.salon;

import android.view.View;

class DecYListener implements View.OnClickListener {
    final Editor_Main editor;

    DecYListener(Editor_Main editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        this.editor.nudgeSticker("decY");
    }
}
