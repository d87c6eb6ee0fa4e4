/*
 * Reacts on every global layout pass to whether the soft keyboard is showing, switching the
 * highlighted tab between the keyboard tab and the last selected view.
 */
package com.beldarex.txt;

import android.view.View;
import android.view.ViewTreeObserver;

import com.et.tattoo.on.my.photo.piercingphoto.R;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Editor_Text owner;

    KeyboardVisibilityListener(Editor_Text editor) {
        this.owner = editor;
    }

    public void onGlobalLayout() {
        if (this.owner.isKeyboardVisible(this.owner.edittextMain1.getRootView())) {
            // INVISIBLE, so the panel keeps its space.
            this.owner.mRelPlatform.setVisibility(View.INVISIBLE);
            this.owner.highlightTab(R.id.relTxtKb);
            // Clearing the flag arms the restore branch for the next layout without the keyboard;
            // this listener never sets the flag back to true.
            this.owner.keyboardFlag = false;
        } else if (!this.owner.keyboardFlag) {
            // Keyboard closed: return to the previously selected tab.
            this.owner.highlightTab(this.owner.selectedView.getId());
            this.owner.selectedView.performClick();
        }
    }
}
