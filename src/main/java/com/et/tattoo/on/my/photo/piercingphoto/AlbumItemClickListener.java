/*
 * Opens Editor_Share for the album image that was tapped, passing that row's file path as the
 * "path" extra.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.content.Intent;
import android.view.View;

class AlbumItemClickListener implements View.OnClickListener {
    final AlbumsAdapter adapter;

    final int position;

    AlbumItemClickListener(AlbumsAdapter adapterAlbums, int position) {
        this.adapter = adapterAlbums;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent().setClass(this.adapter.creation, Editor_Share.class);
        intent.putExtra("path", (String) this.adapter.paths.get(this.position));
        this.adapter.creation.startActivity(intent);
        // afterNavigation runs on the album screen once the share screen has been started.
        this.adapter.creation.afterNavigation();
    }
}
