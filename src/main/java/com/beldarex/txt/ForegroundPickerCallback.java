/*
 * On OK, passes "-1" to shadowColorAdapter.selectColor and applies the colour with mode 2, the
 * mode StrokeColorSelectListener uses for palette taps; cancelling changes nothing.
 */
package com.beldarex.txt;

import yuku.ambilwarna.AmbilWarnaDialog;

class ForegroundPickerCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final ForegroundPickerClickListener parent;

    ForegroundPickerCallback(ForegroundPickerClickListener foregroundPickerClickListener) {
        this.parent = foregroundPickerClickListener;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        this.parent.owner.shadowColorAdapter.selectColor("-1");
        this.parent.owner.applyColor(color, 2);
    }
}
