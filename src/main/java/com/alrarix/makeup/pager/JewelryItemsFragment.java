/*
 * Shows one jewelry category as a grid. onCreateView reads the categoryName argument, chooses the
 * item array and color scheme, builds an ItemGridAdapter and attaches a JewelryItemClickListener
 * that sends taps to the hosting activity, which must implement TripleStringCallback.
 * onDestroyView and onDestroy each null the grid, adapter and host and then call releaseResources.
 * That method starts a background disk-cache clear, empties Glide's memory cache and requests
 * garbage collection.
 */
package com.alrarix.makeup.pager;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.beldarex.items.AssetCatalog;
import com.et.tattoo.on.my.photo.piercingphoto.R;
import com.alrarix.makeup.salon.TripleStringCallback;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public class JewelryItemsFragment extends Fragment
{
	ItemGridAdapter adapter;
	TripleStringCallback host;
	SharedPreferences prefs;

	String categoryName;
	String[] items;
	/**
	 * Stays "colored" for every category, because each matched branch below sets the same value.
	 */
	String colorScheme = "colored";
	GridView grid;
	int position = 0;
	ArrayList itemList = new ArrayList();

	public void releaseResources()
	{
		try
		{
			// Disk clearing runs on its own thread because Glide does not allow it on the main
			// thread. clearMemory, by contrast, must run on the main thread.
			Thread cleanUpT = new Thread(new JewelryCacheClearTask(this));
			cleanUpT.start();
			Glide.get(this.getActivity().getApplicationContext()).clearMemory();
			this.grid = null;
			this.itemList = null;
			// A null adapter or holder throws here, and the catch blocks below absorb it; fields
			// after this point then keep their values.
			this.adapter.holder.image = null;
			this.adapter.holder.lock = null;
			this.adapter = null;
		}

		catch (Error e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// These calls sit outside the try, so they run even when the cleanup above threw.
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
	}

	/* REMOVE ADS */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Acts only on RESULT_OK with request code 1018, and rebuilds the adapter only when the
		// isAdsDisabled preference is true.
		if (resultCode == Activity.RESULT_OK && requestCode == 1018)
		{
			boolean state = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("isAdsDisabled",
					false);
			if (state)
			{
				// Setting a fresh adapter makes the grid rebind all of its cells.
				adapter = new ItemGridAdapter(this.getActivity(), this.items, prefs);
				grid.setAdapter(this.adapter);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View root = inflater.inflate(R.layout.dialog_editor, container, false);
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		Bundle args = this.getArguments();
		// The arguments must be non-null and contain categoryName; a missing key makes the equals
		// call below throw.
		this.categoryName = args.getString("categoryName");

		// Only Ball, Barbells and Circular load items, and all three use watercolorTextures. Any
		// other key, such as Ear or Nose from JewelryTabsAdapter, leaves items null and the grid
		// without an adapter.
		if (this.categoryName.equals("Ball"))
		{
			this.items = AssetCatalog.watercolorTextures;
			this.colorScheme = "colored";
		}
		else if (this.categoryName.equals("Barbells"))
		{
			this.items = AssetCatalog.watercolorTextures;
			this.colorScheme = "colored";
		}
		else if (this.categoryName.equals("Circular"))
		{
			this.items = AssetCatalog.watercolorTextures;
			this.colorScheme = "colored";
		}

		// Throws ClassCastException if the activity does not implement TripleStringCallback.
		host = (TripleStringCallback) getActivity();
		this.grid = root.findViewById(R.id.gvItems);
		// categories without items leave the grid empty
		if (this.items != null && this.items.length > 0)
		{
			this.adapter = new ItemGridAdapter(this.getActivity(), this.items, this.prefs);
			this.grid.setAdapter(this.adapter);
		}
		// Attached even when no adapter was set; a grid with no items has nothing to tap.
		this.grid.setOnItemClickListener(new JewelryItemClickListener(this));
		return root;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		this.grid = null;
		this.adapter = null;
		this.host = null;
		this.releaseResources();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Starts the same kind of disk clear that releaseResources starts again at the end of this
		// method, so each view teardown launches two threads.
		Thread cleanUpT = new Thread(new JewelryCacheCleanupTask(this));
		cleanUpT.start();
		Glide.get(this.getActivity().getApplicationContext()).clearMemory();
		// The holder exists only if getView ran at least once; it is null for an empty grid.
		if (this.adapter != null && this.adapter.holder != null)
		{
			Glide.get(this.getActivity().getApplicationContext());
			// Cancels any pending Glide load into the last bound cell before its reference is
			// dropped.
			Glide.with(this.getActivity()).clear(this.adapter.holder.image);
			this.adapter.holder.image = null;
			this.adapter.holder = null;
		}
		this.adapter = null;
		this.grid = null;
		this.host = null;
		this.releaseResources();
	}

	@Override
	public void setMenuVisibility(final boolean visible)
	{
		super.setMenuVisibility(visible);
	}

}
