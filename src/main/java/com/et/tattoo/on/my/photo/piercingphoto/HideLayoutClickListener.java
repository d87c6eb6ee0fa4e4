/*
 * Hides the Editor_Slash overlay view on click, using INVISIBLE so the view keeps its layout
 * space.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.view.View;

class HideLayoutClickListener implements View.OnClickListener {
    final Editor_Slash slash;

    HideLayoutClickListener(Editor_Slash editorSlash) {
        this.slash =  editorSlash;
    }

    @Override
    public void onClick(View view) {
        this.slash.overlayView.setVisibility(View.INVISIBLE);
    }
}
