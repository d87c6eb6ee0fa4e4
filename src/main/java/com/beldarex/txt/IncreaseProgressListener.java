/*
 * Steps the shadow size seek bar up by 2 per click; SeekBar clamps the result at its maximum.
 */
package com.beldarex.txt;

import android.view.View;

class IncreaseProgressListener implements View.OnClickListener {
    final Editor_Text owner;

    IncreaseProgressListener(Editor_Text editor) {
        this.owner = editor;
    }

    public void onClick(View v) {
        this.owner.shadowSizeSeek.setProgress(this.owner.shadowSizeSeek.getProgress() + 2);
    }
}
