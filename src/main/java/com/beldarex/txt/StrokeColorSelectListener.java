/*
 * Applies the tapped palette colour with mode 2, the mode ForegroundPickerCallback uses, after
 * raising a zero shadow size to 5.
 */
package com.beldarex.txt;

import android.graphics.Color;
import android.view.View;

class StrokeColorSelectListener implements ItemClickCallback {
    final Editor_Text owner;

    StrokeColorSelectListener(Editor_Text editor) {
        this.owner = editor;
    }

    public void onItemClick(View v, int position) {
        if (this.owner.shadowSizeSeek.getProgress() == 0) {
            this.owner.shadowSizeSeek.setProgress(5);
        }
        this.owner.applyColor(Color.parseColor(this.owner.colorList[position]), 2);
    }
}
