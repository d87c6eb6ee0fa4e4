/*
 * Shows a row of color swatches from an array of color strings and keeps at most one swatch
 * checked. selectColor looks up a color string, stores its index as the checked position and
 * rebinds every item, so the check mark moves on the next bind. Each bound swatch gets a click
 * listener built with this adapter and its position. Every position is reported as its own view
 * type, so a holder is only reused for the position it was made for.
 */
package com.beldarex.txt;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.et.tattoo.on.my.photo.piercingphoto.R;

public class ColorAdapter extends RecyclerView.Adapter {
    Context context;
    String[] colors;
    /**
     * -1 means no swatch is checked, and every check mark is then hidden.
     */
    int selectedPosition = -1;

    public ColorAdapter(Context context,
                        String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    // Marks the matching color as selected, or clears the selection when none matches
    public int selectColor(String colorSet) {
        // Only the first equal string counts, so a repeated color checks its first slot; a string
        // not in the array leaves the index at -1.
        int index = -1;
        for (int i = 0; i < colors.length; i++) {
            if (colors[i].equals(colorSet)) {
                index = i;
                break;
            }
        }
        selectedPosition = index;
        notifyDataSetChanged();
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createColorHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindColorHolder((ColorPaletteViewHolder) holder, position);
    }

    public void bindColorHolder(ColorPaletteViewHolder holder, int position) {

        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so every
        // entry must be a valid color string.
        holder.colorBox.setBackgroundColor(Color.parseColor(colors[position]));
        if (selectedPosition == position) {
            holder.checkMark.setVisibility(View.VISIBLE);
        } else {
            holder.checkMark.setVisibility(View.INVISIBLE);
        }
        holder.container.setOnClickListener(new ItemSelectClickListener(this, position));

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ColorPaletteViewHolder createColorHolder(
            ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_color, parent, false);
        ColorPaletteViewHolder holder = new ColorPaletteViewHolder(view);

        // The parent's id is set to the view type, whose value here equals the item position, and
        // the parent's focus is turned off.
        parent.setId(viewType);
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);
        return holder;
    }

}
