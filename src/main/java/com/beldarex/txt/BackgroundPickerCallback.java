/*
 * Applies a colour picked in the dialog as the text background in place of any tiled pattern;
 * cancelling leaves every setting as it was.
 */
package com.beldarex.txt;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundPickerCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final BackgroundPickerClickListener parent;

    BackgroundPickerCallback(BackgroundPickerClickListener backgroundPickerClickListener) {
        this.parent = backgroundPickerClickListener;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        // A zero background alpha is raised to 100 before the colour goes in, the same step
        // PatternSelectListener takes.
        if (this.parent.owner.bgAlphaSeek.getProgress() == 0) {
            this.parent.owner.bgAlphaSeek.setProgress(100);
        }
        // A bgDrawable of "0" with a colour in bgColor marks a plain background, and clearing the
        // image bitmap removes any pattern drawn over it.
        this.parent.owner.bgDrawable = "0";
        this.parent.owner.bgColor = color;
        this.parent.owner.ivTxtMain1.setImageBitmap(null);
        this.parent.owner.ivTxtMain1.setBackgroundColor(this.parent.owner.bgColor);
        this.parent.owner.ivTxtMain1.setVisibility(View.VISIBLE);
        this.parent.owner.styleAdapter.selectColor("-1");
    }
}
