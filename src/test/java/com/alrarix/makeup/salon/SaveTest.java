/*
 * Checks saving from the editor: the save button asks first, yes writes the editor canvas as a PNG
 * into the creations folder and starts the share screen with its path, no writes nothing, and
 * submit first leaves the eraser zoom. The share intent does not appear at once, so the test polls
 * the looper and the started-activity queue before reading the file back.
 */
package com.alrarix.makeup.salon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.et.tattoo.on.my.photo.piercingphoto.CreationsAndShareTest;
import com.et.tattoo.on.my.photo.piercingphoto.Editor_Creation;
import com.et.tattoo.on.my.photo.piercingphoto.Editor_Share;
import com.et.tattoo.on.my.photo.piercingphoto.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    /**
     * Returns the newest dialog after the click and fails unless it is showing; the cast needs the
     * appcompat AlertDialog type.
     */
    private static AlertDialog saveDialog(Editor_Main editor, int button) {
        editor.findViewById(button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void yesSavesTheCanvasAsPngAndOpensShare() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        EditorRule.addSticker(editor, 0, 0);
        saveDialog(editor, R.id.tattooSave).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent share = null;
        // Up to 200 polls at 25 ms, about 5 s, running the main looper each time so posted work
        // can start the share activity.
        for (int i = 0; i < 200 && share == null; i++) {
            Thread.sleep(25);
            EditorRule.idle();
            share = shadowOf(editor).getNextStartedActivity();
        }
        assertNotNull(share);
        assertEquals(Editor_Share.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("path"));
        // The file lands directly in the creations folder, named Photo_ followed by digits and
        // .png.
        assertEquals(CreationsAndShareTest.creationsFolder(), saved.getParentFile());
        assertTrue(saved.getName().matches("Photo_\\d+\\.png"));

        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The PNG has the canvas's size, the photo's red and blue corners and the sticker's purple
        // at the centre, all at full alpha.
        assertEquals(editor.editorCanvas.getWidth(), png.getWidth());
        assertEquals(editor.editorCanvas.getHeight(), png.getHeight());
        assertEquals(Color.RED, png.getPixel(2, 2));
        assertEquals(Color.BLUE, png.getPixel(png.getWidth() - 3, png.getHeight() - 3));
        assertEquals(0xFF871BB3, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));

        // A freshly built creations screen lists exactly the one saved file.
        Editor_Creation creations = Robolectric.buildActivity(Editor_Creation.class).setup().get();
        assertEquals(1, ((GridView) creations.findViewById(R.id.gvCreations)).getAdapter().getCount());
    }

    @Test
    public void noSavesNothing() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        AlertDialog dialog = saveDialog(editor, R.id.tattooSave);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        EditorRule.idle();
        assertFalse(dialog.isShowing());
        // A wait and a second idle give a late write time to show; list() is null because no
        // folder was made.
        Thread.sleep(200);
        EditorRule.idle();
        assertNull(CreationsAndShareTest.creationsFolder().list());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void submitLeavesTheEraserZoomBeforeAskingToSave() throws Exception {
        Editor_Main editor = EditorRule.openEditor();
        EditorRule.addSticker(editor, 0, 0);
        editor.findViewById(R.id.stickerEraser).performClick();
        assertTrue(editor.editorCanvas.getScaleX() > 1f);
        assertTrue(EditorRule.visible(editor.submitView));
        Object before = ShadowDialog.getLatestDialog();
        // In eraser zoom, submit only resets the scale to 1 and opens no dialog, checked by dialog
        // identity; the save dialog then comes from ivTattooSubmit.
        editor.submitView.performClick();
        assertEquals(1f, editor.editorCanvas.getScaleX(), 0f);
        assertTrue(before == ShadowDialog.getLatestDialog());
        saveDialog(editor, R.id.ivTattooSubmit);
    }
}
