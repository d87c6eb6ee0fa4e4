/*
 * Click handler that passes the decX command to the editor's nudgeSticker on every click.
 */
package com.alrarix.makeup.salon;

import android.view.View;

class DecXListener implements View.OnClickListener {
    final Editor_Main editor;

    DecXListener(Editor_Main editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        this.editor.nudgeSticker("decX");
    }
}
