/*
 * Text watcher for Editor_Text that toggles txtHintMsg on every edit, using only the text's length
 * after the change.
 */
package com.beldarex.txt;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the typing hint only while the text is empty.
 */
class TextWatcherImpl implements TextWatcher {
    final Editor_Text owner;

    TextWatcherImpl(Editor_Text editor) {
        this.owner = editor;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * GONE rather than INVISIBLE, so the hidden hint takes no layout space.
     */
    public void afterTextChanged(Editable s) {
        this.owner.txtHintMsg.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
    }
}
