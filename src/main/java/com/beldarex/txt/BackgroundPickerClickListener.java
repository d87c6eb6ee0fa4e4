/*
 * Opens the colour picker dialog seeded with the editor's current bgColor;
 * BackgroundPickerCallback reaches the editor again through this listener's owner field.
 */
package com.beldarex.txt;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundPickerClickListener implements View.OnClickListener {
    final Editor_Text owner;

    BackgroundPickerClickListener(Editor_Text editor) {
        this.owner = editor;
    }

    public void onClick(View v) {
        new AmbilWarnaDialog(this.owner, this.owner.bgColor, new BackgroundPickerCallback(this)).show();
    }
}
