/*
 * Dialog button handler that clears sticker borders and then starts a new save task on each press,
 * whichever button it is.
 */
package com.alrarix.makeup.salon;

import android.content.DialogInterface;

class SaveYesListener implements DialogInterface.OnClickListener {
    final Editor_Main editor;

    SaveYesListener(Editor_Main editor) {
        this.editor = editor;
    }

    /**
     * Deselects the stickers so no border is captured, then saves the canvas in the background.
     * SaveImageTask.doInBackground takes its parameters as a String[].
     */
    public void onClick(DialogInterface dialog, int whichButton) {
        this.editor.resetStickerBorders();
        new SaveImageTask(this.editor).execute(new String[0]);
    }
}
