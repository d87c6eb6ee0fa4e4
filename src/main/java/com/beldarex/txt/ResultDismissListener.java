/*
 * When a dialog is dismissed, finishes the editor with RESULT_OK and the extras from
 * buildResultBundle if Editor_Main.savedBitmap holds a bitmap; otherwise it shows a short toast
 * and the editor stays open.
 */
package com.beldarex.txt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.et.tattoo.on.my.photo.piercingphoto.R;
import com.alrarix.makeup.salon.Editor_Main;

class ResultDismissListener implements DialogInterface.OnDismissListener {
    final Editor_Text owner;

    ResultDismissListener(Editor_Text editor) {
        this.owner = editor;
    }

    public void onDismiss(DialogInterface dialog) {
        if (Editor_Main.savedBitmap != null) {
            Intent resultIntent = new Intent();
            resultIntent.putExtras(this.owner.buildResultBundle());
            this.owner.setResult(Activity.RESULT_OK, resultIntent);
            this.owner.finish();
            // Returning here keeps the toast from also showing after finish.
            return;
        }
        Toast.makeText(this.owner, this.owner.getResources().getString(R.string.some_text), Toast.LENGTH_SHORT).show();
    }
}
