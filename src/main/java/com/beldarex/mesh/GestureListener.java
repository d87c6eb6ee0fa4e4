/*
 * Callbacks for touch and rotate gestures in down, move and up phases, plus duplicate and cancel
 * events, and a hook returning bytes for a named file.
 */
package com.beldarex.mesh;

import android.content.Context;
import android.view.View;

public interface GestureListener {
    public void onTouchDown(View view);
    public void onTouchMove(View view);
    public void onTouchUp(View view);
    public void onRotateDown(View view);
    public void onRotateMove(View view);
    public void onRotateUp(View view);
    public void onDuplicate(View view);
    public void onCancel();
    public byte[] loadAsset(Context context, String file);
}
