/*
 * Clears Glide's disk cache on whatever thread runs it, which must not be the main thread. Any
 * exception, including one from a detached fragment with no activity, is printed and swallowed.
 */
package com.alrarix.makeup.pager;

import com.bumptech.glide.Glide;

class JewelryCacheCleanupTask implements Runnable
{
	final JewelryItemsFragment fragment;

	JewelryCacheCleanupTask(JewelryItemsFragment fragment)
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
