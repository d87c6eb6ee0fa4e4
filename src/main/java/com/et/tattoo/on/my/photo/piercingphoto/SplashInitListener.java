/*
 * Receives the completion callback of the mobile ads SDK for Editor_Splash. The body is empty, so
 * completion causes no action and the status is ignored.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class SplashInitListener implements OnInitializationCompleteListener {
    final Editor_Splash splash;

    SplashInitListener(Editor_Splash editorSplash) {
        this.splash = editorSplash;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
