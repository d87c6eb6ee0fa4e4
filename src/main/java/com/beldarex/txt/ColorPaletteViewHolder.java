/*
 * Holds the swatch image, the check image and the clickable container of one palette row, all
 * looked up once from the item view with the same ids ColorSwatchViewHolder uses.
 */
package com.beldarex.txt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.et.tattoo.on.my.photo.piercingphoto.R;

public class ColorPaletteViewHolder extends RecyclerView.ViewHolder {
    ImageView colorBox;
    ImageView checkMark;
    LinearLayout container;

    public ColorPaletteViewHolder(View itemView) {
        super(itemView);
        this.colorBox = itemView.findViewById(R.id.ivColorBox);
        this.checkMark = itemView.findViewById(R.id.ivColorBox2);
        this.container = itemView.findViewById(R.id.viewColor);
    }
}
