/*
 * Broadcast receiver tied to Editor_Splash whose onReceive body is empty, so received intents
 * cause no action.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SplashReceiver extends BroadcastReceiver {
    final Editor_Splash splash;

    SplashReceiver(Editor_Splash editorSplash) {
        this.splash = editorSplash;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
