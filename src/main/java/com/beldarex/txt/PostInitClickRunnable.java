/*
 * Loads editor state from the intent, then clicks the keyboard layout once loading has finished.
 */
package com.beldarex.txt;

class PostInitClickRunnable implements Runnable {
    final Editor_Text owner;

    PostInitClickRunnable(Editor_Text editor) {
        this.owner = editor;
    }

    public void run() {
        this.owner.loadFromIntent();
        this.owner.keyboardLayout.performClick();
    }
}
