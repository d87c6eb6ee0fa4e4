/*
 * Delegate that passes the user-visible hint straight to the fragment's own setUserVisibleHint.
 */
package com.alrarix.makeup.pager.sliding.tab.strip;

import android.app.Fragment;

class HintApi15 extends HintNoop {
    @Override
    public void setUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
        fragment.setUserVisibleHint(isVisibleToUser);
    }
}
