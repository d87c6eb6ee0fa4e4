/*
 * Closes the dialog passed in at construction when clicked. The stored Editor_Slash reference is
 * not used by the click handler.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final Editor_Slash slash;

    DismissDialogClickListener(Editor_Slash editorSlash, Dialog dialog) {
        this.slash = editorSlash;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
