/*
 * Backs the album thumbnails with a list of file paths. Each row inflates items_albums, loads the
 * image at its path with Glide, and attaches an AlbumItemClickListener bound to the row's
 * position.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AlbumsAdapter extends BaseAdapter {
    final Editor_Creation creation;
    private LayoutInflater inflater;
    /**
     * Raw list of path strings filled by addPath, and its order sets the row positions.
     */
    ArrayList paths = new ArrayList();

    public AlbumsAdapter(Editor_Creation editorCreation, Context context) {
        this.creation = editorCreation;
        this.inflater = LayoutInflater.from(context);
    }

    void addPath(String path) {
        this.paths.add(path);
    }

    public int getCount() {
        return this.paths.size();
    }

    /**
     * Returns null for every position, because the listener reads paths straight from the list.
     */
    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ViewHolder")
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the recycled view is ignored, so each row gets
        // its own listener for the current position.
        View row = this.inflater.inflate(R.layout.items_albums, viewGroup, false);
        ImageView imageView = row.findViewById(R.id.ivGalleryItem);
        imageView.setOnClickListener(new AlbumItemClickListener(this, position));
        Glide.with(this.creation.getApplicationContext()).load((String) this.paths.get(position)).into(imageView);
        return row;
    }
}
