/*
 * Stand-in for the outside library "LineColorPicker" (uz.shift.colorpicker),
 * which no Maven registry serves. Here it is a horizontal palette strip: the
 * colours are drawn as equal-width vertical bands, the selected band is drawn
 * full height with a white outline, and touching a band selects it.
 */
package uz.shift.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A strip of colour bands from which one colour can be picked. */
public class LineColorPicker extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int[] colors = new int[0];
    /** Index of the selected band, or -1 when none is selected. */
    private int selectedIndex = -1;
    /** Colour returned by {@link #getColor()}. */
    private int selectedColor;
    private OnColorChangedListener listener;

    /** Creates the strip from code. */
    public LineColorPicker(Context context) {
        this(context, null);
    }

    /** Creates the strip when inflated from XML. */
    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    /** Replaces the palette; the first colour becomes the current colour. */
    public void setColors(int[] colors) {
        this.colors = colors == null ? new int[0] : colors.clone();
        selectedIndex = -1;
        selectedColor = this.colors.length > 0 ? this.colors[0] : 0;
        invalidate();
    }

    /**
     * Selects the first band with this colour. If no band matches, nothing is
     * selected and {@link #getColor()} keeps its value. Does not notify the listener.
     */
    public void setSelectedColor(int color) {
        int index = -1;
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color) {
                index = i;
                break;
            }
        }
        selectedIndex = index;
        if (index >= 0) {
            selectedColor = color;
        }
        invalidate();
    }

    /** Returns the selected colour (the first colour before any selection, 0 with no colours). */
    public int getColor() {
        return selectedColor;
    }

    /** Selects the band at this position, if it exists. Does not notify the listener. */
    public void setSelectedColorPosition(int position) {
        if (position < 0 || position >= colors.length) {
            return;
        }
        selectedIndex = position;
        selectedColor = colors[position];
        invalidate();
    }

    /** Sets the listener told about colours picked by touch. */
    public void setOnColorChangedListener(OnColorChangedListener l) {
        listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = colors.length;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (n == 0 || width <= 0 || height <= 0) {
            return;
        }
        float band = width / (float) n;
        float left0 = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = top + height;
        // Unselected bands leave a margin at top and bottom; the selected one is full height.
        float inset = height * 0.15f;
        for (int i = 0; i < n; i++) {
            if (i == selectedIndex) {
                continue;
            }
            fillPaint.setColor(colors[i]);
            canvas.drawRect(left0 + i * band, top + inset, left0 + (i + 1) * band, bottom - inset, fillPaint);
        }
        if (selectedIndex >= 0 && selectedIndex < n) {
            float left = left0 + selectedIndex * band;
            float right = left + band;
            fillPaint.setColor(colors[selectedIndex]);
            canvas.drawRect(left, top, right, bottom, fillPaint);
            float half = outlinePaint.getStrokeWidth() / 2f;
            canvas.drawRect(left + half, top + half, right - half, bottom - half, outlinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length == 0 || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        float x = event.getX();
        float y = event.getY();
        boolean inside = x >= 0 && x < getWidth() && y >= 0 && y < getHeight();
        if (action == MotionEvent.ACTION_UP
                || ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && inside)) {
            int index = indexAt(x);
            if (index >= 0) {
                selectByTouch(index);
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return action == MotionEvent.ACTION_MOVE || super.onTouchEvent(event);
    }

    /** Band under x, clamped to the strip; -1 when the strip has no width. */
    private int indexAt(float x) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return -1;
        }
        int index = (int) ((x - getPaddingLeft()) * colors.length / width);
        return Math.max(0, Math.min(colors.length - 1, index));
    }

    private void selectByTouch(int index) {
        if (index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        selectedColor = colors[index];
        invalidate();
        if (listener != null) {
            listener.onColorChanged(selectedColor);
        }
    }
}
