/*
 * Stand-in for the outside library "LineColorPicker" (uz.shift.colorpicker),
 * which no Maven registry serves. Here it is the callback the palette strip
 * uses to report a colour picked by touch.
 */
package uz.shift.colorpicker;

/** Receives the colour the user picked on a {@link LineColorPicker}. */
public interface OnColorChangedListener {

    /** Called when a touch changes the selected colour. */
    void onColorChanged(int c);
}
