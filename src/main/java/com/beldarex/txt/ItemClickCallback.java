/*
 * Receives the tapped child view and its adapter position from RecyclerItemClickListener.
 */
package com.beldarex.txt;

import android.view.View;

public interface ItemClickCallback {
    void onItemClick(View view, int i);
}
