/*
 * Video lifecycle callbacks for Editor_Slash ads; the end-of-video hook only calls the default
 * implementation.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import com.google.android.gms.ads.VideoController;

class SlashVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    final Editor_Slash slash;

    SlashVideoCallbacks(Editor_Slash editorSlash) {
        this.slash =  editorSlash;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
