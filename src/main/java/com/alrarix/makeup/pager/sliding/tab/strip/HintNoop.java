/*
 * Fallback delegate whose setUserVisibleHint ignores both arguments and does nothing.
 */
package com.alrarix.makeup.pager.sliding.tab.strip;

import android.app.Fragment;

class HintNoop implements UserHintDelegate {
    @Override
    public void setUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {}
}
