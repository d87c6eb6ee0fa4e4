/*
 * Sends the user to this app's store listing, trying the market scheme first and falling back to
 * the web URL when no app handles it.
 */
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
        Uri marketUri = Uri.parse("market://details?id=" + slash.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        // NO_HISTORY keeps the store page off the back stack, and MULTIPLE_TASK with NEW_DOCUMENT
        // opens it in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            slash.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            slash.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + slash.getPackageName())));
        }
    }
}
