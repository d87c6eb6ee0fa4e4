/*
 * Shows one image cell per string in the items array: each string is passed to
 * RawResourceReader.readRawResource and the result is loaded into the cell by Glide. getView
 * reuses a recycled cell when one is offered and takes its ItemViewHolder from the view tag;
 * otherwise it inflates items_editor and stores a new holder in the tag. The holder bound most
 * recently is kept in the public holder field, which the item fragments read and clear when they
 * tear down their views.
 */
package com.alrarix.makeup.pager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.et.tattoo.on.my.photo.piercingphoto.R;
import com.alrarix.makeup.salon.RawResourceReader;

@SuppressLint("InflateParams")
public class ItemGridAdapter extends BaseAdapter
{
	// -----------------------------------------------------------------------------------
	// Image Loader
	// -----------------------------------------------------------------------------------
	public void loadImage(String imgFile, ImageView imageView)
	{
		// Disk and memory caching are both off, so every bind reads the resource again. A
		// thumbnail at a tenth of full size shows first, and one placeholder drawable covers both
		// loading and failure.
		Glide.with(this.activity.getApplicationContext())
				.load(RawResourceReader.readRawResource(this.activity, imgFile))
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.skipMemoryCache(true)
				.thumbnail(0.1f)
				.dontAnimate()
				.centerCrop()
				.placeholder(R.drawable.img_loader_editor)
				.error(R.drawable.img_loader_editor)
				.into(imageView);
	}

	/**
	 * Overwritten on every getView call, so it refers to whichever cell was bound last, not to any
	 * fixed position.
	 */
	public ItemViewHolder holder = null;
	String[] items;
	SharedPreferences prefs;
	private Activity activity;
	LayoutInflater inflater;

	public ItemGridAdapter(Activity activity, String[] items, SharedPreferences prefs)
	{
		this.activity = activity;
		this.items = items;
		this.prefs = prefs;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount()
	{
		return this.items.length;
	}

	@Override
	public Object getItem(int position)
	{
		return this.items[position];
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0, so ids cannot tell items apart; the click listeners index by
		// position instead.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View v = convertView;
		if (v == null) { // ROW INFLATION
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// With a null parent, layout params on the XML root are not resolved against the grid.
			v = inflater.inflate(R.layout.items_editor, null);
			// Holder pattern
			holder = new ItemViewHolder(this);
			holder.image = v.findViewById(R.id.frameLock2);
			holder.lock = v.findViewById(R.id.ivLocks5);
			v.setTag(holder);
		}
		else
		{
			// A recycled cell already carries its holder, so only the image and the lock
			// visibility are refreshed below.
			holder = (ItemViewHolder) v.getTag();
		}
		this.loadImage(this.items[position], holder.image);
		// The lock icon is hidden for every item; prefs is never consulted here.
		holder.lock.setVisibility(View.GONE);
		return v;
	}

}
