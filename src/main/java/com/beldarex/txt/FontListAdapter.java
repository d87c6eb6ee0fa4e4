/*
 * List adapter that renders each row in a typeface loaded from the app assets and gives the
 * selected row a different text colour. Rows are recycled through a FontListHolder kept as the
 * view tag, and setSelectedPosition moves the highlight and redraws the list.
 */
package com.beldarex.txt;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.et.tattoo.on.my.photo.piercingphoto.R;

public class FontListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Asset paths handed to Typeface.createFromAsset; getItem returns them, and FontSelectListener
     * stores the returned path.
     */
    private final String[] fontNames;
    int selectedPosition = -1;

    public FontListAdapter(Context context, String[] fontNames) {
        this.context = context;
        this.fontNames = fontNames;
    }

    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.fontNames.length;
    }

    public Object getItem(int position) {
        return this.fontNames[position];
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        FontListHolder holder;
        if (convertView == null) {
            // Inflating with a null parent ignores any layout params declared on the row's root
            // element.
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.items_font, null);
            holder = new FontListHolder(this);
            holder.container = convertView.findViewById(R.id.relContainerTxt);
            holder.nameView = convertView.findViewById(R.id.fontNames);
            convertView.setTag(holder);
        } else {
            holder = (FontListHolder) convertView.getTag();
        }
        // The typeface is loaded from assets again on every bind, recycled rows included.
        holder.nameView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.fontNames[position]));
        // The default colour is set first because a recycled row may still carry the highlight
        // colour.
        holder.nameView.setTextColor(ContextCompat.getColor(this.context, R.color.mantattoo1));
        if (this.selectedPosition >= 0 && position == this.selectedPosition) {
            holder.nameView.setTextColor(ContextCompat.getColor(this.context, R.color.mantattoo11));
        }
        return convertView;
    }
}
