/*
 * Ad listener for Editor_Slash whose failed-load callback has an empty body, so a failure causes
 * no action.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import com.google.android.gms.ads.AdListener;

class SlashAdListener extends AdListener {
    final Editor_Slash slash;

    SlashAdListener(Editor_Slash editorSlash) {
        this.slash =  editorSlash;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
