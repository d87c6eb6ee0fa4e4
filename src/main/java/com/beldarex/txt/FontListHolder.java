/*
 * Per-row view cache that FontListAdapter stores as the row's tag, so recycled rows skip the
 * findViewById lookups.
 */
package com.beldarex.txt;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class FontListHolder {
    RelativeLayout container;
    TextView nameView;
    final FontListAdapter adapter;

    public FontListHolder(FontListAdapter owner) {
        this.adapter = owner;
    }
}
