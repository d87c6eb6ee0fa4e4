/*
 * Applies a tapped font to the main edit text: stores the asset path in fontName, sets the
 * typeface loaded from assets, writes the current text back, invalidates, then highlights the row.
 */
package com.beldarex.txt;

import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

class FontSelectListener implements AdapterView.OnItemClickListener {
    final Editor_Text owner;

    FontSelectListener(Editor_Text editor) {
        this.owner = editor;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.owner.fontName = (String) this.owner.fontAdapter.getItem(position);
        Editable text = this.owner.edittextMain1.getText();
        this.owner.edittextMain1.setTypeface(Typeface.createFromAsset(this.owner.getAssets(), this.owner.fontName));
        this.owner.edittextMain1.setText(text);
        this.owner.edittextMain1.invalidate();
        // setSelectedPosition also calls notifyDataSetChanged, so the list redraws with the new
        // highlight.
        this.owner.fontAdapter.setSelectedPosition(position);
    }
}
