/*
 * Tries the drawing cache first, then draws the layout onto a new ARGB_8888 bitmap, catching Error
 * as well as Exception so a failure such as running out of memory is only logged.
 */
package com.beldarex.txt;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.alrarix.makeup.salon.Editor_Main;

/**
 * Copies relTxtMain2 into Editor_Main.savedBitmap, then dismisses the progress dialog.
 */
class BitmapCaptureRunnable implements Runnable {
    final Editor_Text owner;
    private final ProgressDialog dialog;

    BitmapCaptureRunnable(Editor_Text editor, ProgressDialog progressDialog) {
        this.owner = editor;
        this.dialog = progressDialog;
    }

    public void run() {
        try {
            this.owner.relTxtMain2.setDrawingCacheEnabled(true);
            // The copy is taken while the cache is still on, since turning it off destroys the
            // cached bitmap; a null cache makes createBitmap throw, and the catch absorbs it.
            Editor_Main.savedBitmap = Bitmap.createBitmap(this.owner.relTxtMain2.getDrawingCache());
            this.owner.relTxtMain2.setDrawingCacheEnabled(false);
        } catch (Error | Exception th) {
            th.printStackTrace();
        }
        // Fall back to drawing the layout onto a fresh bitmap when the drawing cache gave nothing.
        if (Editor_Main.savedBitmap == null) {
            try {
                // A width or height of 0, as before layout, makes createBitmap throw, and
                // savedBitmap keeps its earlier value.
                Editor_Main.savedBitmap = Bitmap.createBitmap(this.owner.relTxtMain2.getWidth(), this.owner.relTxtMain2.getHeight(), Bitmap.Config.ARGB_8888);
                this.owner.relTxtMain2.draw(new Canvas(Editor_Main.savedBitmap));
            } catch (Error | Exception th2) {
                th2.printStackTrace();
            }
        }
        // Runs after both attempts whatever their outcome, so a dismiss listener such as
        // ResultDismissListener sees the final savedBitmap.
        this.dialog.dismiss();
    }
}
