/*
 * Test helper that walks the app's own path into Editor_Main: home, a picked photo, a crop result,
 * then the editor. It also has helpers that open a catalogue tab and tap an item, and it idles the
 * main looper after each step.
 */
package com.alrarix.makeup.salon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.beldarex.mesh.StickerView;
import com.et.tattoo.on.my.photo.piercingphoto.Editor_Slash;
import com.et.tattoo.on.my.photo.piercingphoto.PickAndCropTest;
import com.et.tattoo.on.my.photo.piercingphoto.R;


import org.robolectric.Robolectric;

/** Opens the editor the way the app does and adds stickers from the catalogue. */
public class EditorRule {

    /**
     * Picks a 300x200 PNG (left half red, right half blue) from home and crops it to the fractions
     * "x:y:w:h"; home hands the crop result on and the editor it opens loads the photo.
     */
    public static Editor_Main openEditor(String fractions) throws InterruptedException {
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        Intent crop = PickAndCropTest.pickPhoto(home, PickAndCropTest.twoColourPng(300, 200));
        // The crop screen is not launched; its result is built by appending the fractions to the
        // path it was given, for example path + ":0.0:0.0:1.0:1.0".
        String cropResult = crop.getStringExtra("imagePath") + ":" + fractions;
        // receiveResult finds the request code the crop intent was started with and calls home's
        // onActivityResult with it.
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("imagePath", cropResult));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Editor_Main.class.getName(), open.getComponent().getClassName());
        Editor_Main editor = Robolectric.buildActivity(Editor_Main.class, open).setup().get();
        // Polls up to 200 times, 25 ms apart (about 5 s), until the photo drawable appears; the
        // sleep lets work off the main thread progress, and idle runs what that work posts back.
        for (int i = 0; i < 200 && editor.photoView.getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(editor.photoView.getDrawable());
        return editor;
    }

    /** An editor on the whole two-colour photo. */
    public static Editor_Main openEditor() throws Exception {
        return openEditor("0.0:0.0:1.0:1.0");
    }

    /** Opens the catalogue and shows the tattoo tab at the given position. */
    static GridView openTattooTab(Editor_Main editor, int tab) {
        editor.findViewById(R.id.tattooItems).performClick();
        // Idling after the click lets the pager build its fragments before the tab is selected.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.viewpager.widget.ViewPager pager = editor.findViewById(R.id.viewPagersticker);
        // false skips the smooth scroll, so the page becomes current at once.
        pager.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        return (GridView) editor.stickerPageAdapter.getCachedFragment(tab).getView().findViewById(R.id.gvItems);
    }

    /** Taps the item at the position of the current tattoo tab's grid; returns the new sticker. */
    static StickerView addSticker(Editor_Main editor, int tab, int position) {
        GridView grid = openTattooTab(editor, tab);
        int before = editor.stickerViews.getChildCount();
        // The clicked view comes from the adapter's own getView, so the grid's item listener gets
        // a real row.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, editor.stickerViews.getChildCount());
        // The new sticker is appended, so it sits at the old child count.
        return (StickerView) editor.stickerViews.getChildAt(before);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
