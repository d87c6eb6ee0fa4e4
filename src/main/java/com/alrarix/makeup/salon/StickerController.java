/*
 * Fragment for the layers panel. setViews must be called before setActive, because setActive reads
 * stickerContainer. onCreateView builds the drag list and hands stickerItems to a LayerAdapter.
 * setActive refills stickerItems from the container and notifies that adapter. ItemMoveListener
 * and SlideOutClickListener are given this fragment and work through its fields.
 */
package com.alrarix.makeup.salon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldarex.mesh.StickerView;
import com.et.tattoo.on.my.photo.piercingphoto.R;
import com.woxthebox.draglistview.DragItemAdapter;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

/**
 * The layers panel: lists the stickers on the canvas, topmost first, and lets a drag reorder them
 * (ItemMoveListener restacks the views to match). It lives in the sliding sidePanel.
 */
public class StickerController extends Fragment {
    /**
     * These three are null until setViews.
     */
    FrameLayout stickerContainer;
    FrameLayout sidePanel;
    Button locButton;
    /**
     * Pairs of the sticker view's id and the view, in list order; the adapter reorders this list.
     */
    ArrayList<Pair<Long, View>> stickerItems = new ArrayList<>();
    /**
     * Null until onCreateView; setActive checks before notifying it.
     */
    private LayerAdapter adapter;

    public void setViews(FrameLayout stickerContainer, FrameLayout sidePanel, Button locButton) {
        this.stickerContainer = stickerContainer;
        this.sidePanel = sidePanel;
        this.locButton = locButton;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sticker_controller, container, false);
        DragListView layerList = root.findViewById(R.id.layerList);
        layerList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LayerAdapter();
        adapter.setItemList(stickerItems);
        layerList.setAdapter(adapter, false);
        // Rows can only be dragged up and down.
        layerList.setCanDragHorizontally(false);
        layerList.setDragListListener(new ItemMoveListener(this));
        root.findViewById(R.id.btnLayersClose).setOnClickListener(new SlideOutClickListener(this));
        return root;
    }

    /**
     * Called as the panel slides in: lists the stickers again, the last drawn (topmost) first.
     */
    public void setActive(boolean active) {
        if (active) {
            stickerItems.clear();
            // Children are walked from last to first, and the last-drawn child is topmost:
            // children [photo, A, B] give the list [B, A]. Children that are not StickerView are
            // skipped.
            for (int i = stickerContainer.getChildCount() - 1; i >= 0; i--) {
                View child = stickerContainer.getChildAt(i);
                if (child instanceof StickerView) {
                    // The view id, widened to long, doubles as the row's unique item id.
                    stickerItems.add(new Pair<>((long) child.getId(), child));
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * One row per sticker: a snapshot of it and its layer number; the handle starts a drag.
     */
    static class LayerAdapter extends DragItemAdapter<Pair<Long, View>, LayerAdapter.LayerHolder> {

        @Override
        public LayerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_layer, parent, false);
            return new LayerHolder(row);
        }

        @Override
        public void onBindViewHolder(LayerHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            View sticker = mItemList.get(position).second;
            // Rows are numbered from the bottom: with 3 stickers, positions 0, 1 and 2 show 3, 2
            // and 1, so the bottom layer is 1.
            holder.name.setText(String.valueOf(getItemCount() - position));
            // A sticker that has not been laid out has zero size, and a zero-sized bitmap cannot
            // be created, so no snapshot is drawn for it.
            if (sticker.getWidth() > 0 && sticker.getHeight() > 0) {
                Bitmap snapshot = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
                sticker.draw(new Canvas(snapshot));
                holder.thumb.setImageBitmap(snapshot);
            }
        }

        @Override
        public long getUniqueItemId(int position) {
            // The drag list tells rows apart by this id.
            return mItemList.get(position).first;
        }

        static class LayerHolder extends DragItemAdapter.ViewHolder {
            final ImageView thumb;
            final TextView name;

            LayerHolder(View row) {
                super(row, R.id.ivLayerHandle, false);
                thumb = row.findViewById(R.id.ivLayerThumb);
                name = row.findViewById(R.id.txtLayerName);
            }
        }
    }
}
