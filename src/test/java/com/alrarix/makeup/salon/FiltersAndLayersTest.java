/*
 * Checks the filter strip and the layers panel of the editor under Robolectric. Filter checks read
 * the bitmap the photo view shows and compare colours near its left and right edges. The layers
 * check drags a row with a synthetic finger, then reads both the controller's stickerItems order
 * and the child order of stickerViews. The main looper is advanced by fixed times so panels and
 * list moves settle before their state is read.
 */
package com.alrarix.makeup.salon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldarex.mesh.StickerView;
import com.et.tattoo.on.my.photo.piercingphoto.R;
import com.woxthebox.draglistview.DragListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FiltersAndLayersTest {

    /**
     * The cast holds only while the photo view shows a BitmapDrawable.
     */
    private static Bitmap shown(Editor_Main editor) {
        return ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap();
    }

    /**
     * RGB only, each channel within 4, and alpha is ignored, so small rounding in the filter pass
     * does not fail the check.
     */
    private static void assertColour(int expected, int actual) {
        assertEquals(Color.red(expected), Color.red(actual), 4);
        assertEquals(Color.green(expected), Color.green(actual), 4);
        assertEquals(Color.blue(expected), Color.blue(actual), 4);
    }

    @Test
    public void filterStripOverlaysTheLookupTableOnThePhoto() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        RecyclerView strip = editor.findViewById(R.id.recycleFilters);
        // Lets the strip bind its three items before they are counted and read.
        EditorRule.idle();
        assertEquals(3, strip.getChildCount());
        assertEquals("show_00003", ((TextView) strip.getChildAt(2).findViewById(R.id.filterNames)).getText().toString());
        // Sample points 10 px in from each side of the shown bitmap, both on row 10.
        int left = 10;
        int right = shown(editor).getWidth() - 10;

        // Item 2 turns the edge samples cyan and yellow, item 1 red and blue, and item 1's output
        // is a different bitmap from canvasBitmap.
        strip.getChildAt(2).performClick();
        assertColour(Color.CYAN, shown(editor).getPixel(left, 10));
        assertColour(Color.YELLOW, shown(editor).getPixel(right, 10));

        strip.getChildAt(1).performClick();
        assertColour(Color.RED, shown(editor).getPixel(left, 10));
        assertColour(Color.BLUE, shown(editor).getPixel(right, 10));
        assertTrue(shown(editor) != editor.canvasBitmap);

        // Item 0 gives the photo view canvasBitmap itself back, checked by identity.
        strip.getChildAt(0).performClick();
        assertSame(editor.canvasBitmap, shown(editor));

        // Closing hides the filter layout and the tattooFilters button shows it again.
        editor.findViewById(R.id.closeFilters).performClick();
        assertEquals(View.GONE, editor.stickerFiltersLayout.getVisibility());
        editor.findViewById(R.id.tattooFilters).performClick();
        assertEquals(View.VISIBLE, editor.stickerFiltersLayout.getVisibility());
    }

    @Test
    public void layersPanelListsStickersAndADragRestacksThem() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        StickerView first = EditorRule.addSticker(editor, 0, 0);
        StickerView second = EditorRule.addSticker(editor, 1, 0);
        StickerView third = EditorRule.addSticker(editor, 2, 0);

        editor.locButton.performClick();
        // 300 ms of looper time lets the panel open before visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(EditorRule.visible(editor.frameLayout));
        assertFalse(EditorRule.visible(editor.locButton));
        DragListView list = editor.findViewById(R.id.layerList);
        RecyclerView rows = list.getRecyclerView();
        assertEquals(3, rows.getChildCount());
        // The newest sticker is first in stickerItems, so the list runs from the top of the stack
        // down.
        assertSame(third, editor.stickerController.stickerItems.get(0).second);

        // drag the last row (the bottom sticker) by its handle to the top of the list
        View handle = rows.getChildAt(2).findViewById(R.id.ivLayerHandle);
        // The handle's global centre becomes list-local by subtracting the list's window location,
        // because the touch is sent to the list itself.
        Rect from = new Rect();
        handle.getGlobalVisibleRect(from);
        int[] origin = new int[2];
        list.getLocationInWindow(origin);
        float x = from.exactCenterX() - origin[0];
        float y = from.exactCenterY() - origin[1];
        list.dispatchTouchEvent(StickerEditingTest.event(MotionEvent.ACTION_DOWN, x, y));
        // Moves up 10 px at a time with 20 ms of looper time after each step, so the list can
        // follow and swap rows, and stops above y 2 where the finger lifts.
        for (float step = y; step > 2; step -= 10) {
            list.dispatchTouchEvent(StickerEditingTest.event(MotionEvent.ACTION_MOVE, x, step));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(StickerEditingTest.event(MotionEvent.ACTION_UP, x, 2));
        // A full second lets the drop finish and the new order reach the controller and the view
        // stack.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The first sticker, dragged to the list top, is now first in stickerItems and the last
        // child of stickerViews; second and third keep their order below it.
        assertSame(first, editor.stickerController.stickerItems.get(0).second);
        assertSame(first, editor.stickerViews.getChildAt(2));
        assertSame(second, editor.stickerViews.getChildAt(0));
        assertSame(third, editor.stickerViews.getChildAt(1));

        // Closing hides the panel and brings locButton back.
        editor.findViewById(R.id.btnLayersClose).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(EditorRule.visible(editor.frameLayout));
        assertTrue(EditorRule.visible(editor.locButton));
    }
}
