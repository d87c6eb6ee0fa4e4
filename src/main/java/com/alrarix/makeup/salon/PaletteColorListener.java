/*
 * Passes every colour from the picker straight to the editor's setStickerColor, with no check for
 * repeats.
 */
package com.alrarix.makeup.salon;

import uz.shift.colorpicker.OnColorChangedListener;

/**
 * A colour tapped in the palette strip colours the selected sticker.
 */
class PaletteColorListener implements OnColorChangedListener {
    final Editor_Main editor;

    PaletteColorListener(Editor_Main editor) {
        this.editor = editor;
    }

    public void onColorChanged(int color) {
        this.editor.setStickerColor(color);
    }
}
