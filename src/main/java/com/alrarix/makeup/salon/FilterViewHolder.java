/*
 * Holds the views of one filter list row, looking up the image, the text container and the name
 * label by id once when the holder is created, so the adapter can bind rows without repeated
 * lookups.
 */
package com.alrarix.makeup.salon;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.tattoo.on.my.photo.piercingphoto.R;

public class FilterViewHolder extends RecyclerView.ViewHolder {
    public ImageView filterImage;
    public TextView filterName;
    public RelativeLayout filterTextLayout;

    public FilterViewHolder(View itemView) {
        super(itemView);
        this.filterImage = itemView.findViewById(R.id.filterImages);
        this.filterTextLayout = itemView.findViewById(R.id.filterTxt);
        this.filterName = itemView.findViewById(R.id.filterNames);
    }
}
