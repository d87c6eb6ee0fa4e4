/*
 * Click handler for one colour palette cell that makes that cell the adapter's selected one and
 * redraws both the previous and the new cell.
 */
package com.beldarex.txt;

import android.view.View;

class PaletteItemSelectListener implements View.OnClickListener {
    final ColorPaletteAdapter owner;
    /**
     * Fixed when the listener is built, so it names the cell's position at bind time.
     */
    private final int position;

    PaletteItemSelectListener(ColorPaletteAdapter colorPaletteAdapter, int position) {
        this.owner = colorPaletteAdapter;
        this.position = position;
    }

    /**
     * Moves the check mark: the old position is refreshed before selectedPosition changes and the
     * new one after.
     */
    public void onClick(View v) {
        this.owner.notifyItemChanged(this.owner.selectedPosition);
        this.owner.selectedPosition = this.position;
        this.owner.notifyItemChanged(this.owner.selectedPosition);
    }
}
