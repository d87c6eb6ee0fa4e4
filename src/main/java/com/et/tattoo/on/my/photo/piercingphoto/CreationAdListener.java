/*
 * Ad listener for Editor_Creation whose load-failure callback has an empty body, so a failed load
 * triggers nothing here.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import com.google.android.gms.ads.AdListener;

class CreationAdListener extends AdListener {
    final Editor_Creation creation;

    CreationAdListener(Editor_Creation editorCreation) {
        this.creation = editorCreation;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
