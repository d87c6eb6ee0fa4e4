/*
 * Receives the completion callback of the mobile ads SDK for Editor_Slash. The body is empty, so
 * completion causes no action and the status is ignored.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class SlashInitListener implements OnInitializationCompleteListener {
    final Editor_Slash slash;

    SlashInitListener(Editor_Slash editorSlash) {
        this.slash = editorSlash;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
