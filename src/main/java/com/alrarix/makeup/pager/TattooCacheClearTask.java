package com.alrarix.makeup.pager;

import com.a.a.f_2;

/**
 * Same work as TattooCacheCleanupTask; any exception is printed and dropped.
 */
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
			f_2.a(fragment.getActivity()).f();
			Thread.sleep(100L);
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}
}
