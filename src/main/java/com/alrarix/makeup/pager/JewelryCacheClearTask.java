package com.alrarix.makeup.pager;

import com.a.a.f_2;

/**
 * Same work as JewelryCacheCleanupTask; any exception, such as a null activity after detach, is
 * printed and dropped.
 */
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
			f_2.a(fragment.getActivity().getApplicationContext()).f();
			Thread.sleep(100L);
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}
}
