package com.beldarex.txt;

import android.view.View;

class IncreaseProgressListener implements View.OnClickListener {
    final Editor_Text owner;

    IncreaseProgressListener(Editor_Text editor_Text) {
        this.owner = editor_Text;
    }

    public void onClick(View v) {
        // setProgress clamps the value, so near the maximum it stops at the maximum.
        this.owner.shadowSizeSeek.setProgress(this.owner.shadowSizeSeek.getProgress() + 2);
    }
}
