/*
 * Opens the colour picker seeded with the editor's textColor and hands the chosen colour to
 * OutlinePickerCallback.
 */
package com.beldarex.txt;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class OutlinePickerClickListener implements View.OnClickListener {
    final Editor_Text owner;

    OutlinePickerClickListener(Editor_Text editor) {
        this.owner = editor;
    }

    public void onClick(View v) {
        new AmbilWarnaDialog(this.owner, this.owner.textColor, new OutlinePickerCallback(this)).show();
    }
}
