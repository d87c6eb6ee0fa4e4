/*
 * Passes the chosen colour to the editor's setStickerColor only on OK; onCancel is empty.
 */
package com.alrarix.makeup.salon;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * OK in the colour dialog colours the selected sticker; Cancel changes nothing.
 */
class StickerColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Editor_Main editor;

    StickerColorPickListener(Editor_Main editor) {
        this.editor = editor;
    }

    public void onCancel(AmbilWarnaDialog dialog) {
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.editor.setStickerColor(color);
    }
}
