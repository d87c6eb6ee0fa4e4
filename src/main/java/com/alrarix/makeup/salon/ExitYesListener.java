/*
 * Dialog button handler that finishes the editor it was given; it does not check which button was
 * pressed.
 */
package com.alrarix.makeup.salon;

import android.content.DialogInterface;

class ExitYesListener implements DialogInterface.OnClickListener {
    final Editor_Main editor;

    ExitYesListener(Editor_Main editor) {
        this.editor = editor;
    }

    /**
     * Yes in the leave dialog closes the editor.
     */
    public void onClick(DialogInterface dialog, int whichButton) {
        this.editor.finish();
    }
}
