/*
 * Completion callback for Google Mobile Ads initialization; it keeps a reference to the editor,
 * and its completion method has an empty body.
 */
package com.alrarix.makeup.salon;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdInitListener implements OnInitializationCompleteListener {
    final Editor_Main editor;

    AdInitListener(Editor_Main editor) {
        this.editor = editor;
    }

    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
