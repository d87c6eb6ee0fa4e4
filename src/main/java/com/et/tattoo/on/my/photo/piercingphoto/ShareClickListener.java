package com.et.tattoo.on.my.photo.piercingphoto;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
    final Editor_Share share;

    ShareClickListener(Editor_Share editorShare) {
        this.share = editorShare;
    }

    @Override
    public void onClick(View view) {

        try {
            // Editor_Share.getUriForFile converts imagePath to a Uri, and any failure here or
            // below is logged and the share is skipped.
            Uri uri = Editor_Share.getUriForFile(share.getApplicationContext(), new File(share.imagePath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            Intent chooser = Intent.createChooser(intent, "Share");
            // NEW_TASK starts the chooser in its own task.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.startActivity(chooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
