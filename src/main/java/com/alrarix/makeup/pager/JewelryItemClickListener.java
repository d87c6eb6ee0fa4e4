/*
 * Reports a tap in the jewelry grid to the hosting activity through onPathsReady. It passes the
 * tapped item string, the fragment's color scheme and an empty third argument.
 */
package com.alrarix.makeup.pager;

import android.view.View;
import android.widget.AdapterView;

class JewelryItemClickListener implements AdapterView.OnItemClickListener
{
	final JewelryItemsFragment fragment;

	JewelryItemClickListener(JewelryItemsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		this.fragment.host.onPathsReady(this.fragment.items[position], this.fragment.colorScheme, "");
	}
}
