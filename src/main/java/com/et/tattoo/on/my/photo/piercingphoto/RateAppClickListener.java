package com.et.tattoo.on.my.photo.piercingphoto;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppClickListener implements View.OnClickListener {
    final Editor_Slash slash;

    RateAppClickListener(Editor_Slash editorSlash) {
        this.slash = editorSlash;
    }

    @Override
    public void onClick(View view) {
        // Opens this app's store page through the market scheme first.
        Uri parse = Uri.parse("market://details?id=" + slash.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        // 1208483840 is NO_HISTORY | MULTIPLE_TASK | NEW_DOCUMENT (0x40000000 + 0x08000000 +
        // 0x00080000).
        intent.addFlags(1208483840);
        try {
            slash.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Web store page, used when nothing handles the market URI.
            slash.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + slash.getPackageName())));
        }
    }
}
