/*
 * Opens a store search page from Editor_Slash after checking connectivity. It shows a toast when
 * the device is offline or when no installed app can open the market link.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class PlayStoreClickListener implements View.OnClickListener {
    final Editor_Slash slash;

    PlayStoreClickListener(Editor_Slash editorSlash) {
        this.slash = editorSlash;
    }

    @Override
    public void onClick(View view) {
        try {
            if (PiercingApp.isNetworkConnected(this.slash.getApplicationContext())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PiercingApp.playStoreSearchUrl));
                try {
                    // ActivityNotFoundException is thrown here when no app handles the market
                    // scheme.
                    this.slash.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.slash, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
                }
            } else {
                // Any other exception in this handler is caught by the outer block and ignored.
                Toast.makeText(this.slash.getApplicationContext(), "Please check your data connection...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}
