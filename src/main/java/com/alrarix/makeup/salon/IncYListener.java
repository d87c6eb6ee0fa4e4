/*
 * Click handler that passes the incrY command to the editor's nudgeSticker on every click.
 */
package com.alrarix.makeup.salon;

import android.view.View;

class IncYListener implements View.OnClickListener {
    final Editor_Main editor;

    IncYListener(Editor_Main editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        this.editor.nudgeSticker("incrY");
    }
}
