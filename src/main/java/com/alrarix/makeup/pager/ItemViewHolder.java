/*
 * Caches the image and lock views of one grid cell; the holder is stored as the cell's tag so that
 * recycled cells skip view lookups.
 */
package com.alrarix.makeup.pager;

import android.widget.ImageView;

import com.beldarex.txt.button.typefaces.ImageView1;

public class ItemViewHolder
{
	public ImageView1 image;
	public ImageView lock;

	final ItemGridAdapter adapter;

	public ItemViewHolder(ItemGridAdapter adapter)
	{
		this.adapter = adapter;
	}

}
