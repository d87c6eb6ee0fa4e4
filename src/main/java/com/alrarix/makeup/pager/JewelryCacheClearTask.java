/*
 * Background job that empties Glide's disk cache for the fragment's application context and then
 * sleeps briefly. Failures, including a null activity, are printed rather than thrown.
 */
package com.alrarix.makeup.pager;

import com.bumptech.glide.Glide;

class JewelryCacheClearTask implements Runnable
{
	final JewelryItemsFragment fragment;

	JewelryCacheClearTask(JewelryItemsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void run()
	{
		try
		{
			Glide.get(fragment.getActivity().getApplicationContext()).clearDiskCache();
			Thread.sleep(100L);
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}
}
