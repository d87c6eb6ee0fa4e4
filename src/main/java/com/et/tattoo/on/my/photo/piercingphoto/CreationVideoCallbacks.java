/*
 * Video lifecycle callbacks for Editor_Creation ads; the end-of-video hook only defers to the
 * default implementation and adds no behavior.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import com.google.android.gms.ads.VideoController;

class CreationVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    final Editor_Creation creation;

    CreationVideoCallbacks(Editor_Creation editorCreation) {
        this.creation =  editorCreation;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
