/*
 * When run, switches the splash screen from its progress view to its content view; any exception
 * thrown while doing so is caught and ignored.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.view.View;

class SplashProgressRunnable implements Runnable {
    final Editor_Splash splash;

    SplashProgressRunnable(Editor_Splash editorSplash) {
        this.splash = editorSplash;
    }

    @Override
    public void run() {
        try {
            this.splash.progressView.setVisibility(View.GONE);
            this.splash.contentView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }
}
