/*
 * Caches the swatch image, the check mark and the click container of one items_color row, the
 * holder ColorPaletteAdapter creates and binds; findViewById yields null for any id the layout
 * lacks.
 */
package com.beldarex.txt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.et.tattoo.on.my.photo.piercingphoto.R;

public class ColorSwatchViewHolder extends RecyclerView.ViewHolder {
    ImageView colorBox;
    ImageView checkMark;
    LinearLayout container;
    public ColorSwatchViewHolder(View itemView) {
        super(itemView);
        this.colorBox = itemView.findViewById(R.id.ivColorBox);
        this.checkMark = itemView.findViewById(R.id.ivColorBox2);
        this.container = itemView.findViewById(R.id.viewColor);
    }
}
