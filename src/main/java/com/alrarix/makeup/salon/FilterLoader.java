/*
 * RecyclerView adapter over an array of asset paths. onBindViewHolder decodes each thumbnail from
 * the assets, labels it and stores its path as the item's tag. One shared click handler reads that
 * tag and passes it with the view to the callback, so a tap only works on a bound item.
 */
package com.alrarix.makeup.salon;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.et.tattoo.on.my.photo.piercingphoto.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * The filter strip: one square item per thumbnail asset, as tall as the strip. A tap hands the
 * thumbnail's asset path to the callback.
 */
public class FilterLoader extends RecyclerView.Adapter<FilterViewHolder> implements View.OnClickListener {
    private final String[] assetNames;
    private final Context context;
    private final int itemSize;
    /**
     * May stay null; taps are then ignored.
     */
    private ViewStringCallback callback;

    public FilterLoader(String[] assetNames, Context context, int itemSize) {
        this.assetNames = assetNames;
        this.context = context;
        this.itemSize = itemSize;
    }

    public void setCallback(ViewStringCallback callback) {
        this.callback = callback;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(this.context).inflate(R.layout.items_filter, parent, false);
        // itemSize is in pixels and sets both sides, so every item is square.
        item.getLayoutParams().width = this.itemSize;
        item.getLayoutParams().height = this.itemSize;
        item.setOnClickListener(this);
        return new FilterViewHolder(item);
    }

    /**
     * "image_editor/thumb_show_00002.jpg" is shown as "show_00002".
     */
    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        String path = this.assetNames[position];
        // The tag is what onClick hands to the callback.
        holder.itemView.setTag(path);
        // try-with-resources closes the stream; if opening or reading fails, setImageBitmap is
        // skipped and the exception is only printed.
        try (InputStream in = this.context.getAssets().open(path)) {
            holder.filterImage.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Trace: "a/b/thumb_rose.png" becomes "rose.png" after the last slash and the removal of
        // every "thumb_", then "rose" after the last dot. A name with no dot is kept whole.
        String name = path.substring(path.lastIndexOf('/') + 1).replace("thumb_", "");
        holder.filterName.setText(name.substring(0, name.lastIndexOf('.') < 0 ? name.length() : name.lastIndexOf('.')));
    }

    @Override
    public int getItemCount() {
        // The item count is fixed by the array given to the constructor.
        return this.assetNames.length;
    }

    @Override
    public void onClick(View view) {
        if (this.callback != null) {
            this.callback.onViewSelected(view, (String) view.getTag());
        }
    }
}
