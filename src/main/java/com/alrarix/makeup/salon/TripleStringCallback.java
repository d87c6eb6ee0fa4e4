/*
 * Callback receiving an item name, a color type and a colored path together.
 */
package com.alrarix.makeup.salon;

public interface TripleStringCallback {
    void onPathsReady(String itemName, String colorType, String coloredPath);
}
