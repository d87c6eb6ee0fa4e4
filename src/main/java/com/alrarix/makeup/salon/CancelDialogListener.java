/*
 * Dialog button handler that cancels the dialog, whichever button was pressed, closing it with no
 * further action.
 */
package com.alrarix.makeup.salon;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final Editor_Main editor;

    CancelDialogListener(Editor_Main editor) {
        this.editor = editor;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
