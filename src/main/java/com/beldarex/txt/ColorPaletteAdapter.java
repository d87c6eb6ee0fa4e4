/*
 * RecyclerView adapter that shows one swatch per entry of colors and marks at most one, the one at
 * selectedPosition, with a check image. Each bind installs a PaletteItemSelectListener for that
 * row's position on the row's container.
 */
package com.beldarex.txt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.et.tattoo.on.my.photo.piercingphoto.R;

public class ColorPaletteAdapter extends RecyclerView.Adapter {
    /**
     * Entries are passed to setImageResource, so each one is a drawable resource id, not a colour
     * value.
     */
    int[] colors;
    Context context;
    /**
     * The starting value of -1 leaves every check mark hidden.
     */
    int selectedPosition = -1;

    public ColorPaletteAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getItemCount() {
        return this.colors.length;
    }

    @Override
    public int getItemViewType(int item) {
        // Each position is its own view type, so a holder is reused only for the same position,
        // and createColorHolder receives the position as viewType.
        return item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createColorHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindColor((ColorSwatchViewHolder) holder, position);
    }

    public void bindColor(ColorSwatchViewHolder viewHolder, int position) {
        viewHolder.colorBox.setImageResource(this.colors[position]);
        // INVISIBLE keeps the mark's space, so items do not shift.
        if (this.selectedPosition == position) {
            viewHolder.checkMark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkMark.setVisibility(View.INVISIBLE);
        }
        // A new listener on each bind keeps the click tied to the position being bound, even on a
        // reused holder.
        viewHolder.container.setOnClickListener(new PaletteItemSelectListener(this, position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ColorSwatchViewHolder createColorHolder(ViewGroup parent, int viewType) {
        ColorSwatchViewHolder holder = new ColorSwatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.items_color, parent, false));
        parent.setId(viewType);
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);
        return holder;
    }
}
