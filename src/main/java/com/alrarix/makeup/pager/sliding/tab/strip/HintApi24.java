/*
 * Used from API 24; forwards the hint to the fragment the same way HintApi15 does.
 */
package com.alrarix.makeup.pager.sliding.tab.strip;

import android.app.Fragment;

class HintApi24 extends HintApi23 {

    @Override
    public void setUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
        fragment.setUserVisibleHint(isVisibleToUser);
    }

}
