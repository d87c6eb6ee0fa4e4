/*
 * Ad listener for Editor_Share whose failed-load callback has an empty body, so a failure causes
 * no action.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import com.google.android.gms.ads.AdListener;

class ShareAdListener extends AdListener {
    final Editor_Share share;

    ShareAdListener(Editor_Share editorShare) {
        this.share =  editorShare;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
