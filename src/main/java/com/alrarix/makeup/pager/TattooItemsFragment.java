/*
 * Shows one tattoo category as a grid. onCreateView maps the categoryName argument to an array
 * from AssetCatalog, sets the color scheme to "white", attaches an ItemGridAdapter and a
 * TattooItemClickListener, and treats the activity as a TripleStringCallback. Teardown follows the
 * same sequence as the jewelry fragment: onDestroyView cancels the last cell's image load, and
 * both destroy callbacks null the view references and call releaseResources. That method starts a
 * background disk-cache clear, empties Glide's memory cache and requests garbage collection.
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
public class TattooItemsFragment extends Fragment
{
	ItemGridAdapter adapter;
	TripleStringCallback host;
	SharedPreferences prefs;

	String categoryName;
	int position = 0;

	String[] items;
	/**
	 * Every branch assigns it the same array as items. The click listener reads this field, while
	 * the adapter reads items.
	 */
	String[] itemsCopy;
	/**
	 * Overwritten with "white" by each matched category; it stays "colored" only when no branch
	 * matches.
	 */
	String colorScheme = "colored";
	GridView grid;
	ArrayList itemList = new ArrayList();

	public void releaseResources()
	{
		try
		{
			Thread cleanUpT = new Thread(new TattooCacheClearTask(this));
			cleanUpT.start();
			Glide.get(this.getActivity()).clearMemory();
			this.grid = null;
			this.itemList = null;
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
		// Outside the try, so the finalization and collection requests run even after a failure
		// above.
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
	}

	/* REMOVE ADS */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Reacts only to RESULT_OK with request code 1018, and rebuilds the grid only when
		// isAdsDisabled is true in the default preferences.
		if (resultCode == Activity.RESULT_OK && requestCode == 1018)
		{
			boolean state = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("isAdsDisabled",
					false);
			if (state)
			{
				// Receives items rather than itemsCopy; both hold the same array, so taps and
				// cells stay aligned.
				adapter = new ItemGridAdapter(this.getActivity(), this.items, this.prefs);
				this.grid.setAdapter(this.adapter);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View root = inflater.inflate(R.layout.dialog_editor, container, false);
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

		Bundle args = this.getArguments();
		// Arguments must be present and must contain categoryName, or the comparisons below throw.
		this.categoryName = args.getString("categoryName");

		// Each key from TattooTabsAdapter maps to one array. DotWork and DarkTattoo both use
		// darkTattooTextures, and WaterColor shares watercolorTextures with the jewelry
		// categories. A key matching no branch leaves items and itemsCopy null.
		if (this.categoryName.equals("DotWork"))
		{
			this.items = AssetCatalog.darkTattooTextures;
			this.itemsCopy = AssetCatalog.darkTattooTextures;
			this.colorScheme = "white";
		}
		else if (this.categoryName.equals("WaterColor"))
		{
			this.items = AssetCatalog.watercolorTextures;
			this.itemsCopy = AssetCatalog.watercolorTextures;
			this.colorScheme = "white";
		}
		else if (this.categoryName.equals("Demonic"))
		{
			this.items = AssetCatalog.demonicTextures;
			this.itemsCopy = AssetCatalog.demonicTextures;
			this.colorScheme = "white";
		}
		else if (this.categoryName.equals("Geomatrix"))
		{
			this.items = AssetCatalog.geometricTextures;
			this.itemsCopy = AssetCatalog.geometricTextures;
			this.colorScheme = "white";
		}
		else if (this.categoryName.equals("AnimalFace"))
		{
			this.items = AssetCatalog.animalTextures;
			this.itemsCopy = AssetCatalog.animalTextures;
			this.colorScheme = "white";
		}
		else if (this.categoryName.equals("Biomechanical"))
		{
			this.items = AssetCatalog.biochemicalTextures;
			this.itemsCopy = AssetCatalog.biochemicalTextures;
			this.colorScheme = "white";
		}
		else if (this.categoryName.equals("Celtic"))
		{
			this.items = AssetCatalog.celticTextures;
			this.itemsCopy = AssetCatalog.celticTextures;
			this.colorScheme = "white";
		}
		else if (this.categoryName.equals("Dragon"))
		{
			this.items = AssetCatalog.dragonTextures;
			this.itemsCopy = AssetCatalog.dragonTextures;
			this.colorScheme = "white";
		}
		else if (this.categoryName.equals("Kanji"))
		{
			this.items = AssetCatalog.kanjiTextures;
			this.itemsCopy = AssetCatalog.kanjiTextures;
			this.colorScheme = "white";
		}
		else if (this.categoryName.equals("Love"))
		{
			this.items = AssetCatalog.loveTextures;
			this.itemsCopy = AssetCatalog.loveTextures;
			this.colorScheme = "white";
		}
		else if (this.categoryName.equals("Colorfull"))
		{
			this.items = AssetCatalog.colorfulTextures;
			this.itemsCopy = AssetCatalog.colorfulTextures;
			this.colorScheme = "white";
		}
		else if (this.categoryName.equals("DarkTattoo"))
		{
			this.items = AssetCatalog.darkTattooTextures;
			this.itemsCopy = AssetCatalog.darkTattooTextures;
			this.colorScheme = "white";
		}
		else if (this.categoryName.equals("Extra"))
		{
			this.items = AssetCatalog.extraTextures;
			this.itemsCopy = AssetCatalog.extraTextures;
			this.colorScheme = "white";
		}
		else if (this.categoryName.equals("Piercing"))
		{
			this.items = AssetCatalog.piercingTextures;
			this.itemsCopy = AssetCatalog.piercingTextures;
			this.colorScheme = "white";
		}

		// The activity must implement TripleStringCallback; otherwise this cast throws.
		host = (TripleStringCallback) getActivity();
		this.grid = root.findViewById(R.id.gvItems);
		// items must be non-null at this point. An empty array skips adapter creation and leaves
		// the grid blank.
		if (this.items.length > 0)
		{
			this.adapter = new ItemGridAdapter(this.getActivity(), this.items, this.prefs);
			this.grid.setAdapter(this.adapter);
		}
		// Set regardless of whether an adapter exists.
		this.grid.setOnItemClickListener(new TattooItemClickListener(this));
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
		// A disk-clear thread starts here, and releaseResources at the end of this method starts a
		// second one.
		Thread cleanUpT = new Thread(new TattooCacheCleanupTask(this));
		cleanUpT.start();
		Glide.get(getActivity()).clearMemory();

		// Only the holder is checked here, so adapter must be non-null when the view is destroyed.
		if (adapter.holder != null)
		{
			Glide.get(this.getActivity());
			// Stops any in-flight Glide request on the last bound image before the references are
			// cleared.
			Glide.with(this.getActivity()).clear(this.adapter.holder.image);
			this.adapter.holder.image = null;
			this.adapter.holder = null;
		}
		this.adapter = null;
		this.grid = null;
		this.host = null;
		releaseResources();
	}

	@Override
	public void setMenuVisibility(final boolean visible)
	{
		super.setMenuVisibility(visible);
	}

}
