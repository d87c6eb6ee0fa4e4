/*
 * Applies a tapped palette color as the text background. It clears any tiled pattern, paints the
 * color on the backdrop image and shows it, and raises a zero background opacity so the color can
 * be seen.
 */
package com.beldarex.txt;

import android.graphics.Color;
import android.view.View;

class BackgroundColorSelectListener implements ItemClickCallback {
    final Editor_Text editor;

    BackgroundColorSelectListener(Editor_Text editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A zero alpha would hide the new color; 100 becomes 100/255 in onProgressChanged, about
        // 0.39 opacity.
        if (editor.bgAlphaSeek.getProgress() == 0) {
            editor.bgAlphaSeek.setProgress(100);
        }

        editor.bgDrawable = "0";
        editor.bgColor = Color.parseColor(editor.colorList[position]);
        editor.ivTxtMain1.setImageBitmap(null);
        editor.ivTxtMain1.setBackgroundColor(editor.bgColor);
        editor.ivTxtMain1.setVisibility(View.VISIBLE);
    }
}
