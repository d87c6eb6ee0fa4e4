/*
 * Supplies pager pages for the jewelry categories. The constructor creates one
 * JewelryItemsFragment per key in categoryKeys, passes each key under categoryName, and stores the
 * fragments in fragments by index. Page count and titles come from the titles array of string
 * resources, which must keep the same length and order as categoryKeys. getItem returns the stored
 * fragment and builds a new one only when the lookup throws or yields null.
 */
package com.alrarix.makeup.pager.stickers;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;

import com.et.tattoo.on.my.photo.piercingphoto.R;
import com.alrarix.makeup.pager.JewelryItemsFragment;
import com.alrarix.makeup.pager.sliding.tab.strip.TabFragmentPagerAdapter;

import java.util.ArrayList;

public class JewelryTabsAdapter extends TabFragmentPagerAdapter
{
	private Context context;
	/**
	 * Index i here must line up with titles[i]. JewelryItemsFragment loads items only for the
	 * first three keys.
	 */
	String[] categoryKeys = new String[] { "Ball", "Barbells", "Circular", "Ear", "Flesh", "Labret", "Navel", "Nose",
			"Scaffold", "Tongue"			};
	private String[] titles;
	ArrayList fragments;

	public JewelryTabsAdapter(Context context, FragmentManager manager)
	{
		super(manager);
		this.context = context;
		titles = new String[] { this.context.getResources().getString(R.string.cat2_1),
				this.context.getResources().getString(R.string.cat2_2),
				this.context.getResources().getString(R.string.cat2_3),
				this.context.getResources().getString(R.string.cat2_4),
				this.context.getResources().getString(R.string.cat2_5),
				this.context.getResources().getString(R.string.cat2_6),
				this.context.getResources().getString(R.string.cat2_7),
				this.context.getResources().getString(R.string.cat2_8),
				this.context.getResources().getString(R.string.cat2_9),
				this.context.getResources().getString(R.string.cat2_10)

		};
		fragments = new ArrayList();
		for (int i = 0; i < categoryKeys.length; i++)
		{
			String key = categoryKeys[i];
			JewelryItemsFragment myFragment = new JewelryItemsFragment();
			Bundle myArg = new Bundle();
			myArg.putString("categoryName", key);
			myFragment.setArguments(myArg);
			// Adding at i on a list of size i appends, so list index equals pager position.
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
			// For positions 0 to 9 this returns the fragment built in the constructor, so the same
			// instance is handed back on every call.
			Fragment cached = (Fragment) this.fragments.get(position);
			if (cached != null) { return cached; }
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Fallback fragments also carry positionIs as a string, which the constructor-built ones
		// do not.
		String key = categoryKeys[position];
		Fragment myFragment = new JewelryItemsFragment();
		Bundle myArg = new Bundle();
		myArg.putString("categoryName", key);
		myArg.putString("positionIs", position + "");
		myFragment.setArguments(myArg);
		// ArrayList.add(index, e) inserts rather than replaces, shifting later entries up one
		// place, and it throws if position exceeds the list size.
		this.fragments.add(position, myFragment);
		return myFragment;
	}

	public Fragment getCachedFragment(int i)
	{
		// Performs no fallback; an index outside 0 to size-1 throws IndexOutOfBoundsException.
		return (Fragment) this.fragments.get(i);
	}

}
