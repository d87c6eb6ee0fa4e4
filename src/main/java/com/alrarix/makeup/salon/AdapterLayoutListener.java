/*
 * Waits for the first layout of the editor's filter list so its real height is known, then builds
 * the FilterLoader from the asset names, the editor and that height, installs it as the list's
 * adapter and asks the editor to load the filter list.
 */
package com.alrarix.makeup.salon;

import android.os.Build;
import android.view.ViewTreeObserver;

class AdapterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Editor_Main editor;

    AdapterLayoutListener(Editor_Main editor) {
        this.editor = editor;
    }

    public void onGlobalLayout() {
        // Unregisters first so the adapter is built only once. Jelly Bean renamed the removal method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.editor.filtersRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.editor.filtersRecycler.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        this.editor.filterLoader = new FilterLoader(this.editor.assetNames, this.editor, this.editor.filtersRecycler.getHeight());
        this.editor.filtersRecycler.setAdapter(this.editor.filterLoader);
        this.editor.loadFilterList();
    }
}
