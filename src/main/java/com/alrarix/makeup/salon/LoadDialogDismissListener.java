/*
 * Runs when the load dialog closes. A null canvasBitmap shows the load error and finishes the
 * editor. Otherwise the photo is shown and the canvas is resized to the bitmap's pixel size, which
 * is also passed to setStickerSize.
 */
package com.alrarix.makeup.salon;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Toast;

import com.et.tattoo.on.my.photo.piercingphoto.R;

/**
 * Once ImageLoadTask is done, shows the photo and sizes the canvas to it; a photo that could not
 * be loaded closes the editor with a message.
 */
class LoadDialogDismissListener implements DialogInterface.OnDismissListener {
    final Editor_Main editor;

    LoadDialogDismissListener(Editor_Main editor) {
        this.editor = editor;
    }

    public void onDismiss(DialogInterface dialog) {
        // Null here means the load task did not assign the bitmap.
        if (this.editor.canvasBitmap == null) {
            Toast.makeText(this.editor, this.editor.getResources().getString(R.string.loaderror), Toast.LENGTH_SHORT).show();
            this.editor.finish();
            return;
        }
        this.editor.photoView.setImageBitmap(this.editor.canvasBitmap);
        ViewGroup.LayoutParams params = this.editor.editorCanvas.getLayoutParams();
        params.width = this.editor.canvasBitmap.getWidth();
        params.height = this.editor.canvasBitmap.getHeight();
        // Setting the params again after changing them makes the new size take effect on the next
        // layout.
        this.editor.editorCanvas.setLayoutParams(params);
        this.editor.setStickerSize(params.width, params.height);
    }
}
