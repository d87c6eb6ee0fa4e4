package com.alrarix.makeup.pager;

import com.a.a.f_2;

/**
 * Runs off the main thread; any exception, such as a null activity, is printed and dropped.
 */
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
			f_2.a(fragment.getActivity()).f();
			Thread.sleep(100L);
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}
}
