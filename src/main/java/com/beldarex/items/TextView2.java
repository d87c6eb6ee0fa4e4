/*
 * A TextView whose three constructors each apply the font from AssetCatalog, so every instance
 * shows that font, whether it is built in code or inflated from XML.
 */
package com.beldarex.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextView2 extends TextView {

	public TextView2(Context context) {
		super(context);
		setTypeface(AssetCatalog.createTypeface(context));
	}
	
	public TextView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(AssetCatalog.createTypeface(context));
	}
	
	public TextView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(AssetCatalog.createTypeface(context));
	}
	
}
