/*
 * Contract for supplying an indicator color as an int for each tab position.
 */
package com.alrarix.makeup.pager.sliding.tab.strip;

public interface TabColorProvider {

    public int getIndicatorColor(int position);

}
