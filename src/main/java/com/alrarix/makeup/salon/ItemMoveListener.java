/*
 * Handles the end of a drag in the sticker list; a drop back at its start does nothing, otherwise
 * the sticker views are restacked and their container is laid out and redrawn.
 */
package com.alrarix.makeup.salon;

class ItemMoveListener extends com.woxthebox.draglistview.DragListView.DragListListenerAdapter {
    final StickerController owner;

    ItemMoveListener(StickerController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onItemDragEnded(int fromPosition, int toPosition) {
        if (fromPosition != toPosition) {
            // Re-stack the sticker views so the list order matches the drawing order
            for (int i = this.owner.stickerItems.size() - 1; i >= 0; i--) {
                this.owner.stickerItems.get(i).second.bringToFront();
            }
            this.owner.stickerContainer.requestLayout();
            this.owner.stickerContainer.postInvalidate();
        }
    }
}
