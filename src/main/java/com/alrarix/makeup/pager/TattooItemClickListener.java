/*
 * Sends a tap in the tattoo grid to the host activity's onPathsReady. It reads the item from
 * itemsCopy at the tapped position and passes the color scheme and an empty string.
 */
package com.alrarix.makeup.pager;

import android.view.View;
import android.widget.AdapterView;

@SuppressWarnings("rawtypes")
class TattooItemClickListener implements AdapterView.OnItemClickListener
{
	final TattooItemsFragment fragment;

	TattooItemClickListener(TattooItemsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		this.fragment.host.onPathsReady(fragment.itemsCopy[position], this.fragment.colorScheme, "");
	}
}
