package com.beldarex.txt;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.et.tattoo.on.my.photo.piercingphoto.R;
import com.alrarix.makeup.salon.Editor_Main;

class ResultDismissListener implements DialogInterface.OnDismissListener {
    final Editor_Text owner;

    ResultDismissListener(Editor_Text editor_Text) {
        this.owner = editor_Text;
    }

    public void onDismiss(DialogInterface dialog) {
        // A null bitmap means the capture failed, so the editor stays open and a message is shown
        // instead.
        if (Editor_Main.savedBitmap != null) {
            Intent resultIntent = new Intent();
            resultIntent.putExtras(this.owner.buildResultBundle());
            // -1 is Activity.RESULT_OK.
            this.owner.setResult(-1, resultIntent);
            this.owner.finish();
            return;
        }
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.owner, this.owner.getResources().getString(R.string.some_text), 0).show();
    }
}
