/*
 * Turns a tapped pattern into the text background: the position picks a drawable, which is tiled
 * to the edit text's size and shown in ivTxtMain1.
 */
package com.beldarex.txt;

import android.view.View;

class PatternSelectListener implements ItemClickCallback {
    final Editor_Text owner;

    PatternSelectListener(Editor_Text editor) {
        this.owner = editor;
    }

    public void onItemClick(View v, int position) {
        if (this.owner.bgAlphaSeek.getProgress() == 0) {
            this.owner.bgAlphaSeek.setProgress(100);
        }
        this.owner.ivTxtMain1.setVisibility(View.VISIBLE);
        // Position 3 gives "btxt3"; getIdentifier returns 0 when no drawable has that name.
        String drawableName = "btxt" + position;
        int resId = this.owner.getResources().getIdentifier(drawableName, "drawable", this.owner.getPackageName());
        this.owner.bgDrawable = drawableName;
        // A stored drawable name with bgColor 0 marks a pattern background, the reverse of what
        // BackgroundPickerCallback stores.
        this.owner.bgColor = 0;
        // The tile size follows edittextMain1's current size, which is 0 before layout.
        this.owner.ivTxtMain1.setImageBitmap(this.owner.createTiledBitmap(this.owner, resId, this.owner.edittextMain1.getWidth(), this.owner.edittextMain1.getHeight()));
    }
}
