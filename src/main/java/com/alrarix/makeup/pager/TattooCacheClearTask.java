/*
 * Runnable that clears Glide's disk cache for the tattoo fragment's activity and sleeps 100 ms.
 * Exceptions are printed and swallowed so that the worker thread ends quietly.
 */
package com.alrarix.makeup.pager;

import com.bumptech.glide.Glide;

class TattooCacheClearTask implements Runnable
{
	final TattooItemsFragment fragment;

	TattooCacheClearTask(TattooItemsFragment fragment)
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
