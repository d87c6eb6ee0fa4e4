/*
 * Locks the crop frame of Editor_Portion's crop view to a fixed 5 by 3 ratio when its button is
 * clicked.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.view.View;

class AspectRatio5x3Listener implements View.OnClickListener {
    final Editor_Portion portion;

    AspectRatio5x3Listener(Editor_Portion portion) {
        this.portion = portion;
    }

    @Override
    public void onClick(View view) {
        portion.cropImageView.setFixedAspectRatio(true);
        portion.cropImageView.setAspectRatio(5, 3);
    }
}
