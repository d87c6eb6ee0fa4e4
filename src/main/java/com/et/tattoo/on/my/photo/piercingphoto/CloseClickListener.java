/*
 * Closes the Editor_Slash screen on click by calling finish on the activity it was built with.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final Editor_Slash slash;

    CloseClickListener(Editor_Slash editorSlash) {
        this.slash =  editorSlash;
    }

    @Override
    public void onClick(View view) {
        this.slash.finish();
    }
}
