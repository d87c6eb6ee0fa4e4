/*
 * Receives the callback when the mobile ads SDK finishes initializing for Editor_Creation. The
 * body is empty, so completion causes no action and the status is ignored.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class CreationInitListener implements OnInitializationCompleteListener {
    final Editor_Creation creation;

    CreationInitListener(Editor_Creation editorCreation) {
        this.creation = editorCreation;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
