/*
 * Checks the text editor activity, both alone and as started from the main editor. Text, font,
 * colours, shadow, background, opacity and size are set through its views, Done returns a result
 * that the editor turns into a text sticker, and reopening restores the chosen style. openText
 * captures the start request, start builds the activity from it, and done waits for the activity
 * to finish and hands its result back to the editor, so those helpers are called in that order.
 */
package com.beldarex.txt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alrarix.makeup.salon.EditorRule;
import com.alrarix.makeup.salon.Editor_Main;
import com.beldarex.items.AssetCatalog;
import com.beldarex.mesh.StickerView;
import com.et.tattoo.on.my.photo.piercingphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {

    /** Opens the text editor from the editor's text button; returns the request it was started with. */
    private static Intent openText(Editor_Main editor) {
        // The text button starts the text editor for a result with request code 908; the returned
        // intent is what the activity is built from.
        editor.findViewById(R.id.tattooText).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(908, started.requestCode);
        return started.intent;
    }

    private static Editor_Text start(Intent intent) {
        // setup runs the activity through create, start and resume; the idle lets posted layout
        // and adapter work finish.
        Editor_Text text = Robolectric.buildActivity(Editor_Text.class, intent).setup().get();
        EditorRule.idle();
        return text;
    }

    /**
     * The index-th list of a panel, in layout order. The colour adapters give their list the view
     * type as its id when they create a holder, so the lists are found by place, not by id.
     */
    private static RecyclerView list(Editor_Text text, int panel, int index) {
        // Depth-first in layout order: children are pushed last to first so the first child is
        // polled next, and the index counts down only on RecyclerViews.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(text.findViewById(panel));
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof RecyclerView && index-- == 0) {
                return (RecyclerView) view;
            }
            if (view instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) view;
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    views.push(group.getChildAt(i));
                }
            }
        }
        // Reached when the panel holds fewer than index + 1 lists.
        throw new AssertionError("no list");
    }

    /** Taps the centre of a view through its window, as a finger would. */
    private static void tap(View view) {
        // The tap goes to the root view at window coordinates, so the normal touch dispatch, not a
        // direct call, picks the view that gets it; the up follows 50 ms after the down.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        EditorRule.idle();
    }

    /** Taps the child at the position of a palette recycler. */
    private static void tap(RecyclerView list, int position) {
        // getChildAt counts only the rows currently laid out, so the position matches the adapter
        // position while the list starts at its first item.
        tap(list.getChildAt(position));
    }

    /** Done, then the editor receives the result; returns the text sticker that it added. */
    private static Bitmap done(Editor_Main editor, Intent request, Editor_Text text) throws InterruptedException {
        // The activity finishes only after a delay, so this polls up to 200 times at 25 ms; the
        // result is then delivered to the editor by hand, and its new sticker is the last child of
        // stickerViews.
        text.findViewById(R.id.ibTxtDone).performClick();
        for (int i = 0; i < 200 && !text.isFinishing(); i++) {
            Thread.sleep(25);
            EditorRule.idle();
        }
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(text).getResultIntent());
        FrameLayout stickers = editor.findViewById(R.id.stickerViews);
        return ((StickerView) stickers.getChildAt(stickers.getChildCount() - 1)).getMainImageBitmap();
    }

    private static void okInColourDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's OK work run before the caller reads the result.
        EditorRule.idle();
    }

    @Test
    public void styledTextBecomesAStickerAndItsStyleIsKept() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        Intent request = openText(editor);
        Editor_Text text = start(request);
        text.edittextMain1.setText("Hello");

        GridView fonts = text.findViewById(R.id.gvPlatformTypeFace);
        Typeface before = text.edittextMain1.getTypeface();
        // Font item 1 selects fonts_txt_2.ttf, changes the typeface and becomes the adapter's
        // selected position.
        fonts.performItemClick(fonts.getChildAt(1), 1, 0);
        assertEquals("fonts_txt_2.ttf", text.fontName);
        assertNotEquals(before, text.edittextMain1.getTypeface());
        assertEquals(1, text.fontAdapter.selectedPosition);

        text.findViewById(R.id.relTxtColor).performClick();
        EditorRule.idle();
        // Palette entry 4 colours the text; the custom colour dialog's OK then clears the
        // selection to -1 while textColor keeps entry 4.
        tap(list(text, R.id.relPlatformColor, 0), 4);
        assertEquals(Color.parseColor(AssetCatalog.colorPalette[4]), text.edittextMain1.getCurrentTextColor());
        text.findViewById(R.id.ibPlatform1).performClick();
        okInColourDialog();
        assertEquals(-1, text.textColorAdapter.selectedPosition);
        assertEquals(Color.parseColor(AssetCatalog.colorPalette[4]), text.textColor);

        text.findViewById(R.id.relTxtShadowColor).performClick();
        EditorRule.idle();
        // Palette entry 5 colours the shadow, and the dialog's OK keeps it in shadowColor.
        tap(list(text, R.id.relPlatformSHadow, 0), 5);
        assertEquals(Color.parseColor(AssetCatalog.colorPalette[5]), text.edittextMain1.getShadowColor());
        text.findViewById(R.id.ibPlatformShadow).performClick();
        okInColourDialog();
        assertEquals(Color.parseColor(AssetCatalog.colorPalette[5]), text.shadowColor);

        text.findViewById(R.id.relTxtBg).performClick();
        EditorRule.idle();
        // In the background panel list 1 holds colours and list 0 patterns: colour 3 sets bgColor
        // and shows the image view, pattern 0 sets btxt0, and Platform3 clears it to the string 0
        // and hides the image.
        tap(list(text, R.id.Platform1, 1), 3);
        assertEquals(Color.parseColor(AssetCatalog.colorPalette[3]), text.bgColor);
        assertTrue(EditorRule.visible(text.ivTxtMain1));
        tap(list(text, R.id.Platform1, 0), 0);
        assertEquals("btxt0", text.bgDrawable);
        assertNotNull(text.ivTxtMain1.getDrawable());
        text.findViewById(R.id.Platform3).performClick();
        assertEquals("0", text.bgDrawable);
        assertEquals(View.GONE, text.ivTxtMain1.getVisibility());

        ((SeekBar) text.findViewById(R.id.seekPlatformOPacity)).setProgress(60);
        // Progress 60 gives alpha 0.6, the progress over 100.
        assertEquals(0.6f, text.edittextMain1.getAlpha(), 0.001f);
        ((SeekBar) text.findViewById(R.id.seekPlatformSize)).setProgress(30);
        // Size progress is in sp, so the pixel size is 30 × scaledDensity.
        assertEquals(30 * text.getResources().getDisplayMetrics().scaledDensity, text.edittextMain1.getTextSize(), 0.01f);

        Bitmap rendered = done(editor, request, text);
        assertEquals(1, ((FrameLayout) editor.findViewById(R.id.stickerViews)).getChildCount());
        // Compared with an empty bitmap of the same size and config, so a blank sticker fails.
        assertFalse(rendered.sameAs(Bitmap.createBitmap(rendered.getWidth(), rendered.getHeight(), rendered.getConfig())));

        // Reopening from the editor brings back the font, palette positions 4 and 5 and the text
        // colour.
        Editor_Text again = start(openText(editor));
        assertEquals("fonts_txt_2.ttf", again.fontName);
        assertEquals(1, again.fontAdapter.selectedPosition);
        assertEquals(4, again.textColorAdapter.selectedPosition);
        assertEquals(5, again.shadowColorAdapter.selectedPosition);
        assertEquals(Color.parseColor(AssetCatalog.colorPalette[4]), again.edittextMain1.getCurrentTextColor());
    }

    @Test
    public void textWithNoBackgroundShowsOnlyTheText() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        Intent request = openText(editor);
        Editor_Text text = start(request);
        text.edittextMain1.setText("Ink 42");
        Bitmap rendered = done(editor, request, text);
        // Both corners are fully transparent, yet the bitmap is not empty, so only the glyphs are
        // drawn.
        assertEquals(0, Color.alpha(rendered.getPixel(0, 0)));
        assertEquals(0, Color.alpha(rendered.getPixel(rendered.getWidth() - 1, rendered.getHeight() - 1)));
        assertFalse(rendered.sameAs(Bitmap.createBitmap(rendered.getWidth(), rendered.getHeight(), rendered.getConfig())));
    }

    @Test
    public void backgroundControlsAnswerAFingerAfterPalettePicks() throws Exception {
        Editor_Text text = start(openText(EditorRule.openEditor()));
        text.edittextMain1.setText("Ink 42");
        text.findViewById(R.id.relTxtBg).performClick();
        EditorRule.idle();
        tap(list(text, R.id.Platform1, 1), 3);
        assertEquals(Color.parseColor(AssetCatalog.colorPalette[3]), text.bgColor);
        // clearing refreshes the palette, so the panel is laid out again after the adapters
        // renumbered their lists
        tap(text.findViewById(R.id.Platform3));
        assertEquals(0, text.bgColor);

        // The pattern list is looked up again after the relayout instead of reusing the earlier
        // reference.
        tap(list(text, R.id.Platform1, 0), 0);
        assertEquals("btxt0", text.bgDrawable);
        // the pattern is tiled at the text box's size and drawn over that box alone
        assertEquals(text.edittextMain1.getWidth(), text.ivTxtMain1.getWidth());
        assertEquals(text.edittextMain1.getHeight(), text.ivTxtMain1.getHeight());

        android.app.Dialog before = ShadowAlertDialog.getLatestDialog();
        // Platform4 opens a new dialog, seen as a different latest dialog; it is dismissed so it
        // cannot take the next tap.
        tap(text.findViewById(R.id.Platform4));
        assertNotEquals(before, ShadowAlertDialog.getLatestDialog());
        ShadowAlertDialog.getLatestDialog().dismiss();

        tap(text.findViewById(R.id.Platform3));
        assertEquals("0", text.bgDrawable);
        assertEquals(View.GONE, text.ivTxtMain1.getVisibility());
    }

    @Test
    public void doneWithOnlySpacesAsksForText() throws Exception {
        // Started from a bare activity, without any of the editor's extras.
        Editor_Text text = start(new Intent(Robolectric.setupActivity(android.app.Activity.class), Editor_Text.class));
        text.edittextMain1.setText("   ");
        text.findViewById(R.id.ibTxtDone).performClick();
        EditorRule.idle();
        // Spaces alone count as no text: Done shows the some_text toast and the activity keeps
        // running.
        assertFalse(text.isFinishing());
        assertEquals(text.getString(R.string.some_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyColorSetsFillOrShadowByMode() {
        Editor_Text text = start(new Intent(Robolectric.setupActivity(android.app.Activity.class), Editor_Text.class));
        ((SeekBar) text.findViewById(R.id.seekPlatformSizes2)).setProgress(7);
        // Mode 1 sets the fill, mode 2 the shadow colour with the shadow bar's value 7 as radius,
        // and mode 3 changes neither field.
        text.applyColor(0xFF112233, 1);
        assertEquals(0xFF112233, text.textColor);
        assertEquals(0xFF112233, text.edittextMain1.getCurrentTextColor());
        int shadow = text.edittextMain1.getShadowColor();
        // Setting the fill leaves the shadow colour as it was.
        assertNotEquals(0xFF112233, shadow);

        text.applyColor(0xFF445566, 2);
        assertEquals(0xFF445566, text.shadowColor);
        assertEquals(0xFF445566, text.edittextMain1.getShadowColor());
        assertEquals(7f, text.edittextMain1.getShadowRadius(), 0f);
        assertEquals(0xFF112233, text.edittextMain1.getCurrentTextColor());

        text.applyColor(0xFF778899, 3);
        assertEquals(0xFF112233, text.textColor);
        assertEquals(0xFF445566, text.shadowColor);
    }

    @Test
    public void resultBundleTrimsTheTextAndCarriesTheKeysTheEditorReads() {
        Bundle extras = new Bundle();
        extras.putString("view", "tattoo");
        extras.putFloat("rotation", 15f);
        Intent intent = new Intent(Robolectric.setupActivity(android.app.Activity.class), Editor_Text.class).putExtras(extras);
        Editor_Text text = start(intent);
        // Line breaks become spaces and the ends are trimmed, so "  Hi\nthere \n" gives "Hi
        // there".
        text.edittextMain1.setText("  Hi\nthere \n");
        text.bgDrawable = "btxt0";
        // view and rotation pass from the start extras into the result unchanged; the loop only
        // checks that each style key is present.
        Bundle result = text.buildResultBundle();
        assertEquals("Hi there", result.getString("text"));
        assertEquals("tattoo", result.getString("view"));
        assertEquals(15f, result.getFloat("rotation"), 0f);
        for (String key : new String[]{"fontName", "tColor", "shadowColor", "shadowProg", "tAlpha", "bgDrawable", "bgAlpha", "bgColor"}) {
            assertTrue(key, result.containsKey(key));
        }
        assertEquals("btxt0", result.getString("bgDrawable"));
    }
}
