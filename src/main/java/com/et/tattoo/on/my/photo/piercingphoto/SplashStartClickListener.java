/*
 * Leaves the splash screen for Editor_Slash on click, starting it with CLEAR_TASK and CLEAR_TOP
 * flags.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.content.Intent;
import android.view.View;

class SplashStartClickListener implements View.OnClickListener {
    final Editor_Splash splash;

    SplashStartClickListener(Editor_Splash editorSplash) {
        this.splash = editorSplash;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(splash, Editor_Slash.class);
        // setFlags replaces any existing flags before CLEAR_TOP is added.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        splash.startActivity(intent);
        // finish is called before afterNavigation, so the splash activity is already finishing
        // when that hook runs.
        splash.finish();
        splash.afterNavigation();
    }
}
