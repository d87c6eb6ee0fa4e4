/*
 * Locks the crop frame of Editor_Portion's crop view to a square 1 by 1 ratio when its button is
 * clicked.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.view.View;

class AspectRatio1x1Listener implements View.OnClickListener {
    final Editor_Portion portion;

    AspectRatio1x1Listener(Editor_Portion portion) {
        this.portion = portion;
    }

    @Override
    public void onClick(View view) {
        portion.cropImageView.setFixedAspectRatio(true);
        portion.cropImageView.setAspectRatio(1, 1);
    }
}
