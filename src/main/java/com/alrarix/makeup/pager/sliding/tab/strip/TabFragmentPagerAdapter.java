package com.alrarix.makeup.pager.sliding.tab.strip;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * 基于 android.app.Fragment 的 Fragment 分页适配器
 */

@Deprecated
public abstract class TabFragmentPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    /**
     * 用于当前的 {@link FragmentTransaction} 进行活动更改的对象
     */
    private FragmentTransaction currentTransaction = null;
    /**
     * 当前的可见的 Fragment
     */
    private Fragment currentPrimaryItem = null;
    /**
     * ViewPager 的 Page 所对应的 FragmentManager 对象
     */
    private final FragmentManager fragmentManager;

    /**
     * 构造方法
     * @param fm 与 ViewPager 关联的 {@link FragmentManager}
     */
    @Deprecated
    public TabFragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * 获取指定位置的 Fragment，需要子类实现
     * @param position 指定的 Fragment 的位置
     * @return 指定的 Fragment
     */
    @Deprecated
    public abstract Fragment getItem(int position);

    /**
     * 返回指定位置的 Fragment 的 id
     * @param position 指定的 Fragment 的位置
     * @return 指定位置的 Fragment 的 id
     */
    @Deprecated
    public long getItemId(int position) {
        // The default id is the position, so a page's tag follows its position rather than its
        // content.
        return position;
    }

    /**
     * 生成 Fragment 的 tag，该 tag 将被用到检索 Fragment
     * @param viewId ViewPager.getId() 的结果
     * @param id getItemId() 的结果
     * @return Fragment 的 tag
     */
    private static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Deprecated
    @Override
    public void startUpdate(ViewGroup container) {
        // Fragment tags and add() both use the container id, so pages cannot be placed or found
        // again without one.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Deprecated
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // One transaction collects all adds, attaches and detaches until finishUpdate commits it.
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        final long itemId = getItemId(position);
        String tag = makeFragmentTag(container.getId(), itemId);

        // Reattach a fragment the manager still holds under this tag instead of creating a
        // duplicate. getItem runs only when none is found.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            currentTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            currentTransaction.add(container.getId(), fragment, makeFragmentTag(container.getId(), itemId));
        }
        // Pages other than the current one start with menu and user hint off. setPrimaryItem turns
        // them on for the primary page.
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            FragmentUserHint.setFragmentUserVisible(fragment, false);
        }
        return fragment;
    }

    @Deprecated
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        // Detach keeps the fragment in the manager, so a later instantiateItem finds it by tag
        // and reattaches it.
        currentTransaction.detach((Fragment) object);
    }

    @Deprecated
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Acts only on change: the old primary loses menu and hint, and the new one gains them. A
        // null object just clears the primary.
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                FragmentUserHint.setFragmentUserVisible(currentPrimaryItem, false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                FragmentUserHint.setFragmentUserVisible(fragment, true);
            }
            currentPrimaryItem = fragment;
        }
    }

    @Deprecated
    @Override
    public void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            // Commit tolerates saved state. Running pending transactions at once makes the
            // fragment views exist before the pager matches them.
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Deprecated
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches a view only when the view is that fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Deprecated
    @Override
    public Parcelable saveState() {
        // No pager state is saved, and restoring does nothing.
        return null;
    }

    @Deprecated
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

}
