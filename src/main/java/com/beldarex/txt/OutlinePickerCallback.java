/*
 * On OK, passes "-1" to textColorAdapter.selectColor and applies the colour with mode 1, the mode
 * FillColorSelectListener uses for palette taps; cancelling changes nothing.
 */
package com.beldarex.txt;

import yuku.ambilwarna.AmbilWarnaDialog;

class OutlinePickerCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final OutlinePickerClickListener parent;

    OutlinePickerCallback(OutlinePickerClickListener outlinePickerClickListener) {
        this.parent = outlinePickerClickListener;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        this.parent.owner.textColorAdapter.selectColor("-1");
        this.parent.owner.applyColor(color, 1);
    }
}
