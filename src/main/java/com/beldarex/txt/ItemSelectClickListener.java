/*
 * Moves a ColorAdapter's selection to this listener's fixed position, notifying the old item first
 * and then the new one so both rebind with their new state.
 */
package com.beldarex.txt;

import android.view.View;

class ItemSelectClickListener implements View.OnClickListener {
    final ColorAdapter owner;
    private final int position;

    ItemSelectClickListener(ColorAdapter colorAdapter, int position) {
        this.owner = colorAdapter;
        this.position = position;
    }

    public void onClick(View v) {
        this.owner.notifyItemChanged(this.owner.selectedPosition);
        this.owner.selectedPosition = this.position;
        this.owner.notifyItemChanged(this.owner.selectedPosition);
    }
}
