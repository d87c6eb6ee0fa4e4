/*
 * Opens the colour picker seeded with the editor's shadowColor; ForegroundPickerCallback receives
 * the result and reaches the editor through owner.
 */
package com.beldarex.txt;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ForegroundPickerClickListener implements View.OnClickListener {
    final Editor_Text owner;

    ForegroundPickerClickListener(Editor_Text editor) {
        this.owner = editor;
    }

    public void onClick(View v) {
        new AmbilWarnaDialog(this.owner, this.owner.shadowColor, new ForegroundPickerCallback(this)).show();
    }
}
