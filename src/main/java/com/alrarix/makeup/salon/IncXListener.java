/*
 * Click handler that passes the incrX command to the editor's nudgeSticker on every click.
 */
package com.alrarix.makeup.salon;

import android.view.View;

class IncXListener implements View.OnClickListener {
    final Editor_Main editor;

    IncXListener(Editor_Main editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        this.editor.nudgeSticker("incrX");
    }
}
