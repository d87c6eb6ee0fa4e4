/*
 * Empties Glide's disk cache off the main thread for the tattoo fragment's activity, then pauses
 * briefly. Any exception, including one from a null activity, is printed and not rethrown.
 */
package com.alrarix.makeup.pager;

import com.bumptech.glide.Glide;

class TattooCacheCleanupTask implements Runnable
{
	final TattooItemsFragment fragment;

	TattooCacheCleanupTask(TattooItemsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void run()
	{
		try
		{
			Glide.get(fragment.getActivity()).clearDiskCache();
			Thread.sleep(100L);
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}
}
