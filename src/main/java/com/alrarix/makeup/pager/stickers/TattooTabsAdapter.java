/*
 * Builds the pager pages for the tattoo categories. The constructor creates one
 * TattooItemsFragment per key in categoryKeys, with the key stored under categoryName, and keeps
 * them in fragments by index. getCount and getPageTitle read titles, so titles and categoryKeys
 * must stay the same length, 14, and in matching order. getItem normally returns the prebuilt
 * fragment and constructs a replacement only if the lookup throws or finds null.
 */
package com.alrarix.makeup.pager.stickers;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;

import com.et.tattoo.on.my.photo.piercingphoto.R;
import com.alrarix.makeup.pager.TattooItemsFragment;
import com.alrarix.makeup.pager.sliding.tab.strip.TabFragmentPagerAdapter;

import java.util.ArrayList;

public class TattooTabsAdapter extends TabFragmentPagerAdapter
{
	private Context context;
	/**
	 * Each key must match a branch in TattooItemsFragment.onCreateView exactly, including the
	 * spellings Geomatrix and Colorfull. An unmatched key leaves that fragment without items.
	 */
	String[] categoryKeys = new String[] { "DotWork", "WaterColor", "Demonic", "Geomatrix", "AnimalFace",
			"Biomechanical", "Celtic", "Dragon", "Kanji", "Love", "Colorfull", "DarkTattoo", "Extra", "Piercing"		};
	private String[] titles;
	ArrayList fragments;

	public TattooTabsAdapter(Context context, FragmentManager manager)
	{
		super(manager);
		this.context = context;
		// Order must mirror categoryKeys: position 0 shows the DotWork title and loads the DotWork
		// items.
		titles = new String[] { this.context.getResources().getString(R.string.cat1_DotWork),
				this.context.getResources().getString(R.string.cat1_WaterColor),
				this.context.getResources().getString(R.string.cat1_Demonic),
				this.context.getResources().getString(R.string.cat1_Geomatrix),
				this.context.getResources().getString(R.string.cat1_AnimalFace),
				this.context.getResources().getString(R.string.cat1_Biomechanical),
				this.context.getResources().getString(R.string.cat1_Celtic),
				this.context.getResources().getString(R.string.cat1_Dragon),
				this.context.getResources().getString(R.string.cat1_Kanji),
				this.context.getResources().getString(R.string.cat1_Love),
				this.context.getResources().getString(R.string.cat1_Colorfull),
				this.context.getResources().getString(R.string.cat1_DarkTattoo),
				this.context.getResources().getString(R.string.cat1_Extra),
				this.context.getResources().getString(R.string.cat1_Piercing)

		};
		fragments = new ArrayList();
		for (int i = 0; i < this.categoryKeys.length; i++)
		{
			String key = categoryKeys[i];
			TattooItemsFragment myFragment = new TattooItemsFragment();
			Bundle myArg = new Bundle();
			myArg.putString("categoryName", key);
			myFragment.setArguments(myArg);
			// Appends in order, so fragments.get(i) is the page for categoryKeys[i].
			this.fragments.add(i, myFragment);
		}
	}

	@Override
	public int getCount()
	{
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return titles[position];
	}

	@Override
	public Fragment getItem(int position)
	{
		try
		{
			// Positions 0 to 13 hit the prebuilt list, so the pager always gets the same instance
			// per position.
			Fragment cached = (Fragment) this.fragments.get(position);
			if (cached != null) { return cached; }
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Fallback path; the new fragment also gets positionIs, for example "3" for position 3.
		String key = categoryKeys[position];
		Fragment myFragment = new TattooItemsFragment();
		Bundle myArg = new Bundle();
		myArg.putString("categoryName", key);
		myArg.putString("positionIs", position + "");
		myFragment.setArguments(myArg);
		// Inserts at position and shifts later entries up by one; a position greater than the list
		// size throws.
		this.fragments.add(position, myFragment);
		return myFragment;
	}

	public Fragment getCachedFragment(int i)
	{
		// Returns the stored fragment directly with no fallback; indexes outside the list throw.
		return (Fragment) this.fragments.get(i);
	}

}
