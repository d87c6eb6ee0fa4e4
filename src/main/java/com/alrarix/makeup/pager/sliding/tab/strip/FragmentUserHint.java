/*
 * Chooses one UserHintDelegate by the running SDK level when the class loads, then routes every
 * setFragmentUserVisible call through it; below ICE_CREAM_SANDWICH_MR1 the calls do nothing.
 */
package com.alrarix.makeup.pager.sliding.tab.strip;

import android.app.Fragment;
import android.os.Build;

@Deprecated
public class FragmentUserHint {

    static UserHintDelegate delegate;

    static {
        // Tests run newest first, so API 23 fails the N check and gets HintApi23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            delegate = new HintApi24();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            delegate = new HintApi23();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            delegate = new HintApi15();
        } else {
            delegate = new HintNoop();
        }
    }

    @Deprecated
    public static void setFragmentUserVisible(Fragment fragment, boolean isVisibleToUser) {
        delegate.setUserVisibleHint(fragment, isVisibleToUser);
    }
}
