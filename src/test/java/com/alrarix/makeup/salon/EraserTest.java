/*
 * Drives a sticker's eraser and mesh under Robolectric. Each test opens the editor, adds one
 * sticker and opens its eraser tab, then feeds synthetic touch streams to the sticker's
 * MeshEraserView. Results are read back by drawing the view into a bitmap and checking pixel
 * alpha. The btnLocks button flips between adjusting, where anchor drags warp the mesh, and
 * erasing, where drags cut strokes, so the number and order of its clicks decide which mode a drag
 * lands in.
 */
package com.alrarix.makeup.salon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.beldarex.mesh.MeshEraserView;
import com.beldarex.mesh.StickerView;
import com.et.tattoo.on.my.photo.piercingphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EraserTest {

    /**
     * Renders the view at its laid-out size into a new ARGB_8888 bitmap so alpha can be read per
     * pixel; createBitmap rejects a zero width or height, so the view must already be laid out.
     */
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A single move between down and up, so the view sees exactly one segment from (x0, y0) to
     * (x1, y1).
     */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(StickerEditingTest.event(MotionEvent.ACTION_DOWN, x0, y0));
        view.dispatchTouchEvent(StickerEditingTest.event(MotionEvent.ACTION_MOVE, x1, y1));
        view.dispatchTouchEvent(StickerEditingTest.event(MotionEvent.ACTION_UP, x1, y1));
    }

    /** An editor with one sticker, its eraser tab open (adjust mode). */
    static StickerView stickerInEditMode(Editor_Main editor) {
        StickerView sticker = EditorRule.addSticker(editor, 0, 0);
        editor.findViewById(R.id.stickerEraser).performClick();
        return sticker;
    }

    @Test
    public void editModeZoomsEraseCutsStrokesWithUndoRedoAndShowsTheLoupe() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        StickerView sticker = stickerInEditMode(editor);
        assertTrue(editor.editorCanvas.getScaleX() > 1f);
        assertEquals(View.GONE, sticker.findViewWithTag("scale_iv").getVisibility());
        assertTrue(sticker.getCheckMode());

        Button lock = editor.findViewById(R.id.btnLocks);
        // Before the click the label is the erase string; after it the label is the adjust string
        // and check mode is off.
        assertEquals(editor.getString(R.string.stickererase), lock.getText().toString());
        lock.performClick();
        assertEquals(editor.getString(R.string.stickeradjust), lock.getText().toString());
        assertFalse(sticker.getCheckMode());
        assertTrue(EditorRule.visible(editor.findViewById(R.id.stickerErase)));

        MeshEraserView mesh = sticker.meshView;
        // The view is drawn before it is first touched, the same order every test here keeps
        // before cutting strokes.
        draw(mesh);
        drag(mesh, 60, 100, 140, 100);
        ((SeekBar) editor.findViewById(R.id.seekstickerErase)).setProgress(20);
        // This stroke, 30 px below the first, is cut with the erase bar at 20: alpha is 0 at y
        // 138, eight pixels below its line, yet 255 at y 145, while the first stroke leaves y 80
        // opaque.
        drag(mesh, 60, 130, 140, 130);
        Bitmap erased = draw(mesh);
        assertEquals(0, Color.alpha(erased.getPixel(100, 100)));
        assertEquals(0, Color.alpha(erased.getPixel(100, 138)));
        assertEquals(255, Color.alpha(erased.getPixel(100, 80)));
        assertEquals(255, Color.alpha(erased.getPixel(100, 145)));

        // Undo takes back only the latest stroke: y 138 is opaque again while y 100 stays cut, and
        // redo cuts y 138 once more.
        editor.findViewById(R.id.stickerEraseUndo).performClick();
        Bitmap undone = draw(mesh);
        assertEquals(255, Color.alpha(undone.getPixel(100, 138)));
        assertEquals(0, Color.alpha(undone.getPixel(100, 100)));
        editor.findViewById(R.id.stickerEraseRedo).performClick();
        assertEquals(0, Color.alpha(draw(mesh).getPixel(100, 138)));

        View loupe = editor.findViewById(R.id.shaderView);
        // The loupe's centre is 75 dp down and 75 dp in from its right edge, so the one pixel
        // value serves both as y and as the inset from the width.
        float centreY = 75 * editor.getResources().getDisplayMetrics().density;
        float centreX = loupe.getWidth() - centreY;
        // A finger down at (100, 70), above both strokes, makes the loupe draw an opaque centre
        // pixel; after the up that pixel is transparent.
        mesh.dispatchTouchEvent(StickerEditingTest.event(MotionEvent.ACTION_DOWN, 100, 70));
        assertEquals(255, Color.alpha(draw(loupe).getPixel((int) centreX, (int) centreY)));
        mesh.dispatchTouchEvent(StickerEditingTest.event(MotionEvent.ACTION_UP, 100, 70));
        assertEquals(0, Color.alpha(draw(loupe).getPixel((int) centreX, (int) centreY)));

        // Back to adjust, then the eraser tab again, leaves the tab and resets the canvas scale to
        // exactly 1.
        lock.performClick();
        editor.findViewById(R.id.stickerEraser).performClick();
        assertEquals(1f, editor.editorCanvas.getScaleX(), 0f);
    }

    @Test
    public void anAnchorDragWarpsTheMeshWithTheEdgesPinned() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        // Entry 8 of the anchor array is the mesh index of the centre anchor; the mesh array
        // interleaves x and y, so its x is at that index and its y at the next.
        MeshEraserView mesh = stickerInEditMode(editor).meshView;
        // A copy keeps the pre-drag coordinates fixed whatever getMeshArray hands back.
        float[] before = mesh.getMeshArray().clone();
        int centre = mesh.getAnchorIndexArray()[8];
        Bitmap drawnBefore = draw(mesh);

        // a touch that misses every anchor is not taken and changes nothing
        float radius = mesh.getAnchorRadius();
        // The down is radius + 2 px right of the centre anchor and is declined.
        assertFalse(mesh.dispatchTouchEvent(StickerEditingTest.event(MotionEvent.ACTION_DOWN,
                before[centre] + radius + 2, before[centre + 1])));
        assertArrayEquals(before, mesh.getMeshArray(), 0f);

        // Grabbed half a radius off its centre and moved 15 px right, the anchor itself ends
        // exactly 15 px right, so the grab offset is kept rather than the anchor jumping to the
        // finger.
        drag(mesh, before[centre] + radius / 2, before[centre + 1], before[centre] + radius / 2 + 15, before[centre + 1]);
        float[] after = mesh.getMeshArray();
        assertEquals(before[centre] + 15, after[centre], 0.01f);
        assertEquals(before[centre + 1], after[centre + 1], 0.01f);
        // corners stay where they were; a vertex halfway to the left edge moves sin(pi/4) of it
        assertEquals(before[0], after[0], 0.01f);
        assertEquals(before[before.length - 2], after[after.length - 2], 0.01f);
        // centre - 16 steps back eight x, y pairs on the same row; it moves 15 × sin(π/4) ≈ 10.61
        // px.
        assertEquals(before[centre - 16] + 15 * (float) Math.sin(Math.PI / 4), after[centre - 16], 0.01f);
        assertFalse(drawnBefore.sameAs(draw(mesh)));
    }

    @Test
    public void aNewStrokeAfterUndoDropsTheUndoneOnes() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        StickerView sticker = stickerInEditMode(editor);
        editor.findViewById(R.id.btnLocks).performClick();
        MeshEraserView mesh = sticker.meshView;
        draw(mesh);
        drag(mesh, 60, 70, 140, 70);
        drag(mesh, 60, 100, 140, 100);
        mesh.undo();
        draw(mesh);
        drag(mesh, 60, 130, 140, 130);
        // Redo after the new stroke has nothing to restore, so y 100 stays opaque.
        mesh.redo();
        Bitmap bitmap = draw(mesh);
        assertEquals(0, Color.alpha(bitmap.getPixel(100, 70)));
        assertEquals(255, Color.alpha(bitmap.getPixel(100, 100)));
        assertEquals(0, Color.alpha(bitmap.getPixel(100, 130)));
        // The first undo takes back y 130, the second y 70, and the third has nothing left,
        // leaving both rows opaque.
        mesh.undo();
        draw(mesh);
        mesh.undo();
        draw(mesh);
        mesh.undo();
        bitmap = draw(mesh);
        assertEquals(255, Color.alpha(bitmap.getPixel(100, 70)));
        assertEquals(255, Color.alpha(bitmap.getPixel(100, 130)));
    }

    @Test
    public void aSecondAdjustmentWarpsTheMaskFromTheFirstOne() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        MeshEraserView mesh = stickerInEditMode(editor).meshView;
        View lock = editor.findViewById(R.id.btnLocks);
        int centre = mesh.getAnchorIndexArray()[8];
        float x = mesh.getMeshArray()[centre];
        float y = mesh.getMeshArray()[centre + 1];
        lock.performClick();
        draw(mesh);
        // A full-width stroke along the centre anchor's row, 20 px in from each side.
        drag(mesh, 20, y, mesh.getWidth() - 20, y);
        // the stroke is baked into the mask, then the centre anchor pulls it 20 px down
        lock.performClick();
        drag(mesh, x, y, x, y + 20);
        draw(mesh);
        // The mask is opaque where the sticker was erased, so after the 20 px pull the band is
        // found at y + 19.
        assertEquals(255, Color.alpha(mesh.getMaskBitmap().getPixel((int) x, (int) y + 19)));

        // an erase pass with no strokes, then a still drag: the mask keeps the first warp
        lock.performClick();
        draw(mesh);
        lock.performClick();
        // The anchor sits where the first pull left it, so the still drag starts and ends on it.
        float[] moved = mesh.getMeshArray();
        drag(mesh, moved[centre], moved[centre + 1], moved[centre], moved[centre + 1]);
        draw(mesh);
        assertEquals(255, Color.alpha(mesh.getMaskBitmap().getPixel((int) x, (int) y + 19)));
        // The original row is clear, so the band has not slid back.
        assertEquals(0, Color.alpha(mesh.getMaskBitmap().getPixel((int) x, (int) y)));
    }
}
