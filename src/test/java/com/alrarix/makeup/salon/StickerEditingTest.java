/*
 * Drives sticker editing in the editor by dispatching synthetic touch events straight to stickers,
 * handles and buttons, then reading position, scale, rotation, colour and selection back from the
 * sticker views. The static event, touch and rotate helpers build the gestures; the two event
 * builders are also used by the eraser and layers tests. Behaviour that runs later, such as a
 * delayed delete, the layers panel closing or a held nudge button, is checked by advancing the
 * main looper by a set time instead of sleeping.
 */
package com.alrarix.makeup.salon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beldarex.mesh.StickerView;
import com.et.tattoo.on.my.photo.piercingphoto.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StickerEditingTest {

    static MotionEvent event(int action, float x, float y) {
        // Down time and event time are both now, with meta state 0.
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** A two-pointer event; index 1 is the pointer that goes down or up with POINTER actions. */
    static MotionEvent event(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        long now = SystemClock.uptimeMillis();
        // Pointer ids stay 0 and 1 across events so the view can track each finger; the trailing
        // arguments are meta state 0, button state 0, x and y precision 1, device 0, edge flags 0,
        // source 0 and flags 0.
        return MotionEvent.obtain(now, now, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * A tap with no movement between down and up.
     */
    static void touch(View view, float x, float y) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y));
    }

    /** Turns the rotate handle from angle 0 to the given angle (degrees) around the sticker's centre. */
    static void rotate(StickerView sticker, double degrees) {
        // The handle is found by child position, so reordering the sticker's children breaks this
        // helper.
        View handle = sticker.getChildAt(3);
        Rect rect = new Rect();
        sticker.getGlobalVisibleRect(rect);
        float cx = rect.exactCenterX();
        float cy = rect.exactCenterY();
        // The finger starts 100 px left of the centre, angle 0, and moves along the same 100 px
        // circle: for 90° it ends at (cx, cy - 100), straight above.
        handle.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, cx - 100, cy));
        double radians = Math.toRadians(degrees);
        handle.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, cx - (float) (100 * Math.cos(radians)), cy - (float) (100 * Math.sin(radians))));
        handle.dispatchTouchEvent(event(MotionEvent.ACTION_UP, cx, cy));
    }

    @Test
    public void dragPinchRotateScaleDuplicateAndDelete() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        StickerView sticker = EditorRule.addSticker(editor, 0, 0);
        float x = sticker.getX();
        float y = sticker.getY();
        // A drag of 30 by 20 moves the sticker by the same amount, within half a pixel.
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 130, 120));
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 130, 120));
        assertEquals(x + 30, sticker.getX(), 0.5f);
        assertEquals(y + 20, sticker.getY(), 0.5f);

        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 90, 100));
        // The second pointer goes down at index 1; the fingers start 20 px apart and spread to 30,
        // so the scale is 30 / 20 = 1.5.
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 90, 100, 110, 100));
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 85, 100, 115, 100));
        assertEquals(1.5f, sticker.getScaleX(), 0.01f);
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 85, 100, 115, 100));
        sticker.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 85, 100));

        rotate(sticker, 40);
        assertEquals(40f, sticker.getRotation(), 0.5f);

        View zoom = sticker.findViewWithTag("scale_iv");
        float scale = sticker.getScaleX();
        zoom.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        // Dividing by the current scale keeps the handle's move at about 20 px once the sticker's
        // scale applies.
        zoom.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 10 + 20 / scale, 10));
        zoom.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 10 + 20 / scale, 10));
        assertTrue(sticker.getScaleX() > scale);

        // The hue is set first so the duplicate can be shown to copy it; child 2 makes the
        // duplicate.
        sticker.setHueProg(90);
        sticker.getChildAt(2).performClick();
        assertEquals(2, editor.stickerViews.getChildCount());
        // The copy is added after the original, takes its resource, colour type, colour and hue,
        // and is left selected.
        StickerView copy = (StickerView) editor.stickerViews.getChildAt(1);
        assertEquals(sticker.getResId(), copy.getResId());
        assertEquals(sticker.getColorType(), copy.getColorType());
        assertEquals(sticker.getColor(), copy.getColor());
        assertEquals(90, copy.getHueProg());
        assertTrue(copy.getBorderVisbilty());

        // Child 4 removes the copy only later: it is still counted right after the click and gone
        // after one second of looper time.
        copy.getChildAt(4).performClick();
        assertEquals(2, editor.stickerViews.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, editor.stickerViews.getChildCount());
        assertEquals(sticker, editor.stickerViews.getChildAt(0));
    }

    @Test
    public void selectingOneStickerDeselectsTheOtherAndTheCanvasDeselectsAll() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        StickerView first = EditorRule.addSticker(editor, 0, 0);
        StickerView second = EditorRule.addSticker(editor, 1, 0);
        // A newly added sticker is the only one selected.
        assertFalse(first.getBorderVisbilty());
        assertTrue(second.getBorderVisbilty());

        first.setX(0);
        first.setY(0);
        // Tapping first moves the selection to it: only its border and scale handle show, and the
        // opacity panel appears.
        touch(first, 100, 100);
        assertTrue(first.getBorderVisbilty());
        assertFalse(second.getBorderVisbilty());
        assertEquals(View.VISIBLE, first.findViewWithTag("scale_iv").getVisibility());
        assertEquals(View.GONE, second.findViewWithTag("scale_iv").getVisibility());
        assertTrue(EditorRule.visible(editor.opacityPanel));

        // A tap two pixels in from the canvas's bottom-right corner clears every selection and
        // hides the panel.
        touch(editor.editorCanvas, editor.editorCanvas.getWidth() - 2, editor.editorCanvas.getHeight() - 2);
        assertFalse(first.getBorderVisbilty());
        assertFalse(second.getBorderVisbilty());
        assertFalse(EditorRule.visible(editor.opacityPanel));
    }

    @Test
    public void opacityHuePaletteDialogAndColourReset() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        StickerView sticker = EditorRule.addSticker(editor, 0, 0);
        // the purple (#871BB3) sticker turned by 200 degrees of hue comes out green
        ((SeekBar) editor.findViewById(R.id.seekBarColorMains)).setProgress(200);
        // Moving the hue bar sets the type to colored and stores the bar's value as the hue.
        assertEquals("colored", sticker.getColorType());
        assertEquals(200, sticker.getHueProg());
        // Only the mesh view is drawn, at the sticker's size, so the centre pixel is the tinted
        // sticker.
        Bitmap drawn = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.meshView.draw(new Canvas(drawn));
        int centre = drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
        assertTrue(Color.green(centre) > Color.red(centre) && Color.green(centre) > Color.blue(centre));

        ((SeekBar) editor.findViewById(R.id.seekOPacitys)).setProgress(100);
        assertEquals(100, sticker.getAlphaProg());

        View palette = editor.findViewById(R.id.stickerColorPallates);
        editor.findViewById(R.id.stickerColor).performClick();
        EditorRule.idle();
        // The palette is read as 26 equal bands; 4.5 bands is the middle of band 4, which picks
        // #ffe500 and sets the type to white.
        float band = palette.getWidth() / 26f;
        touch(palette, band * 4.5f, palette.getHeight() / 2f);
        assertEquals("white", sticker.getColorType());
        assertEquals(Color.parseColor("#ffe500"), sticker.getColor());

        ((SeekBar) editor.findViewById(R.id.seekBarColorMains)).setProgress(50);
        // Moving the hue bar again returns the type to colored; the colour dialog's OK then brings
        // back white and #ffe500.
        assertEquals("colored", sticker.getColorType());
        editor.findViewById(R.id.stickerColorIb).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorRule.idle();
        assertEquals("white", sticker.getColorType());
        assertEquals(0xFFFFE500, sticker.getColor(), 0x030303);

        // Cancel resets the type to colored and the hue to 1, not 0.
        editor.findViewById(R.id.ibSeekBarColorCancel).performClick();
        assertEquals("colored", sticker.getColorType());
        assertEquals(1, sticker.getHueProg());
    }

    @Test
    public void moveColourAndOpacityTabsShowTheirPanelAndHighlightTheirIcon() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        EditorRule.addSticker(editor, 0, 0);
        int selected = ContextCompat.getColor(editor, R.color.green_color2);
        // Each row is a tab button, the panel it should show and the label that should turn
        // green_color2; after each click only that row's panel is visible and only its label has
        // the selected colour.
        int[][] tabs = {{R.id.stickerMove, R.id.stickerMove2, R.id.txtStickerMove},
                {R.id.stickerColor, R.id.seekbarColorView, R.id.txtStickerColor},
                {R.id.stickerOPacity, R.id.stickerOpacityLins, R.id.txtStickerOPacity}};
        for (int[] tab : tabs) {
            editor.findViewById(tab[0]).performClick();
            for (int[] other : tabs) {
                assertEquals(other == tab, EditorRule.visible(editor.findViewById(other[1])));
                assertEquals(other == tab, ((TextView) editor.findViewById(other[2])).getCurrentTextColor() == selected);
            }
        }
    }

    @Test
    public void backClosesCatalogueOptionsAndLayersThenAsksToLeave() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        // Each back press closes one layer in turn: the tattoo catalogue, the selected sticker's
        // options, the layers panel, and only then a leave dialog.
        EditorRule.openTattooTab(editor, 0);
        editor.onBackPressed();
        assertFalse(EditorRule.visible(editor.stickerBacksLayout));

        EditorRule.addSticker(editor, 0, 0);
        assertTrue(EditorRule.visible(editor.opacityPanel));
        editor.onBackPressed();
        assertFalse(EditorRule.visible(editor.opacityPanel));

        editor.locButton.performClick();
        assertTrue(EditorRule.visible(editor.frameLayout));
        editor.onBackPressed();
        // The layers panel needs 300 ms of looper time to close before visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(EditorRule.visible(editor.frameLayout));
        assertTrue(EditorRule.visible(editor.locButton));

        // No keeps the editor open; a second back followed by yes finishes it.
        editor.onBackPressed();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        EditorRule.idle();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorRule.idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void rotateSnapsNearRightAnglesOnly() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        StickerView sticker = EditorRule.addSticker(editor, 0, 0);
        // Each pair is the angle turned to and the angle expected: turns within a few degrees of a
        // multiple of 90 (88, 94, -87, 3, 177, -176) snap to it, while 60 and -120 stay as turned.
        double[][] cases = {{88, 90}, {94, 90}, {-87, -90}, {3, 0}, {177, 180}, {-176, -180}, {60, 60}, {-120, -120}};
        for (double[] c : cases) {
            // Reset before each case because the helper always starts its finger at angle 0.
            sticker.setRotation(0);
            rotate(sticker, c[0]);
            assertEquals("turned to " + c[0], (float) c[1], sticker.getRotation(), 0.5f);
        }
    }

    @Test
    public void nudgeMovesOnePixelPerTickWhileHeld() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        StickerView sticker = EditorRule.addSticker(editor, 0, 0);
        editor.findViewById(R.id.stickerMove).performClick();
        View left = editor.findViewById(R.id.ibstickerLeft);
        float x = sticker.getX();
        // Holding left moves one pixel at once, another after nudgeSize ms, then one per nudgeStep
        // ms, so four more steps reach x - 6.
        left.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 5, 5));
        assertEquals(x - 1, sticker.getX(), 0.01f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(editor.nudgeSize));
        assertEquals(x - 2, sticker.getX(), 0.01f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(editor.nudgeStep * 4L));
        assertEquals(x - 6, sticker.getX(), 0.01f);
        // After the up, a full second of looper time brings no further move.
        left.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 5, 5));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(x - 6, sticker.getX(), 0.01f);

        View down = editor.findViewById(R.id.ibstickerDown);
        float y = sticker.getY();
        // A plain tap moves exactly one pixel.
        touch(down, 5, 5);
        assertEquals(y + 1, sticker.getY(), 0.01f);
    }

    @Test
    public void seekBarsActOnTheFirstSelectedStickerOnly() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        StickerView first = EditorRule.addSticker(editor, 0, 0);
        StickerView second = EditorRule.addSticker(editor, 0, 1);
        // Both stickers now show a border, yet the opacity and erase bars must change only the
        // first; erase progress 2 gives brush size 5.
        first.setBorderVisibility(true);
        ((SeekBar) editor.findViewById(R.id.seekOPacitys)).setProgress(40);
        assertEquals(40, first.getAlphaProg());
        assertNotEquals(40, second.getAlphaProg());
        ((SeekBar) editor.findViewById(R.id.seekstickerErase)).setProgress(2);
        assertEquals(5, first.getChangeBrushSize());
        assertNotEquals(5, second.getChangeBrushSize());
    }
}
