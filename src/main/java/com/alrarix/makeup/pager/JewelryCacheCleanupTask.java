package com.alrarix.makeup.pager;

import com.a.a.f_2;

/**
 * Runs off the main thread; any exception, such as a null activity after detach, is printed and
 * dropped.
 */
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
			f_2.a(fragment.getActivity().getApplicationContext()).f();
			Thread.sleep(100L);
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}
}
