/*
 * Ends the Editor_Slash activity on click by calling finish, the same action CloseClickListener
 * takes.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final Editor_Slash slash;

    ExitClickListener(Editor_Slash editorSlash) {
        this.slash =  editorSlash;
    }

    @Override
    public void onClick(View view) {
        this.slash.finish();
    }
}
