/*
 * Parses the tapped colorList entry with Color.parseColor and applies it through applyColor mode
 * 1, the mode OutlinePickerCallback also uses.
 */
package com.beldarex.txt;

import android.graphics.Color;
import android.view.View;

class FillColorSelectListener implements ItemClickCallback {
    final Editor_Text owner;

    FillColorSelectListener(Editor_Text editor) {
        this.owner = editor;
    }

    public void onItemClick(View v, int position) {
        this.owner.applyColor(Color.parseColor(this.owner.colorList[position]), 1);
    }
}
