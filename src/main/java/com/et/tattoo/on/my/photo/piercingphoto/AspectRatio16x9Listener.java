/*
 * Locks the crop frame of Editor_Portion's crop view to a fixed 16 by 9 ratio when its button is
 * clicked.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.view.View;

class AspectRatio16x9Listener implements View.OnClickListener {
    final Editor_Portion portion;

    AspectRatio16x9Listener(Editor_Portion portion) {
        this.portion = portion;
    }

    @Override
    public void onClick(View view) {
        portion.cropImageView.setFixedAspectRatio(true);
        portion.cropImageView.setAspectRatio(16, 9);
    }
}
