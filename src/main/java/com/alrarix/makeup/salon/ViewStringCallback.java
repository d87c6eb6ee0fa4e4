/*
 * Callback receiving a selected view along with a string value chosen with it.
 */
package com.alrarix.makeup.salon;

import android.view.View;

public interface ViewStringCallback {
    void onViewSelected(View view, String selectedValue);
}
