/*
 * Strategy for setting a fragment's user-visible hint, chosen per SDK level by FragmentUserHint.
 */
package com.alrarix.makeup.pager.sliding.tab.strip;

import android.app.Fragment;

interface UserHintDelegate {
    void setUserVisibleHint(Fragment fragment, boolean isVisibleToUser);
}
