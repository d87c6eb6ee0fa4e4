/*
 * Checks the My Creations grid and the share screen against PNGs written straight into the folder
 * the app saves to. The helpers fix the storage root, write the files and reach Editor_Creation
 * through the home button. Thumbnails, the share image and the ads grid arrive after background
 * work, so tests poll by sleeping and idling the main looper before asserting.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreationsAndShareTest {

    /**
     * The folder SaveImageTask writes to. Robolectric keeps DCIM outside its external storage
     * directory; as on a device, the external storage is made the folder that holds DCIM.
     */
    public static File creationsFolder() {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Every helper path goes through here, so the storage root is set before any file is
        // written or listed.
        ShadowEnvironment.setExternalStorageDirectory(dcim.getParentFile().toPath());
        return new File(dcim, RuntimeEnvironment.getApplication().getString(R.string.sdcard));
    }

    private static File savePng(String name) throws Exception {
        File folder = creationsFolder();
        // mkdirs returns false when the folder already exists, which the second save in a test
        // hits; the result is ignored.
        folder.mkdirs();
        File file = new File(folder, name);
        Files.write(file.toPath(), PickAndCropTest.twoColourPng(40, 30));
        return file;
    }

    private static Editor_Creation openCreations() {
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        home.findViewById(R.id.btnMyCreations).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Editor_Creation.class.getName(), intent.getComponent().getClassName());
        Editor_Creation creation = Robolectric.buildActivity(Editor_Creation.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return creation;
    }

    @Test
    public void myCreationsListsTheSavedPngsAndOpensShare() throws Exception {
        savePng("Photo_1.png");
        File second = savePng("Photo_2.png");
        Editor_Creation creation = openCreations();
        GridView grid = creation.findViewById(R.id.gvCreations);
        // One grid entry per PNG; the empty test's count of 0 relies on no file surviving from
        // another test.
        assertEquals(2, grid.getAdapter().getCount());
        // Position 1 must be Photo_2, as the path asserted after the click shows.
        ImageView thumb = grid.getChildAt(1).findViewById(R.id.ivGalleryItem);
        // Waits at most 200 × 25 ms, about five seconds, for the thumbnail to be posted back; the
        // assert below fails if it never arrives.
        for (int i = 0; i < 200 && thumb.getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(thumb.getDrawable());

        thumb.performClick();
        Intent share = shadowOf(creation).getNextStartedActivity();
        assertEquals(Editor_Share.class.getName(), share.getComponent().getClassName());
        assertEquals(second.getPath(), share.getStringExtra("path"));
    }

    @Test
    public void myCreationsIsEmptyWithoutSavedPngs() {
        GridView grid = openCreations().findViewById(R.id.gvCreations);
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void shareShowsTheImageAndSendsAContentUri() throws Exception {
        File saved = savePng("Photo_3.png");
        // The share screen reads its ads from the second JSON path; closing the server restores
        // the ads base even when an assert fails.
        try (AdsServer server = new AdsServer(PiercingApp.adsJsonPath2, AdsServer.twoApps())) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Editor_Share.class).putExtra("path", saved.getPath());
            Editor_Share share = Robolectric.buildActivity(Editor_Share.class, intent).setup().get();
            ImageView image = share.findViewById(R.id.ivShareImage);
            for (int i = 0; i < 200 && (share.adsView.getAdapter() == null || image.getDrawable() == null); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(image.getDrawable());
            assertEquals(2, share.adsView.getAdapter().getCount());

            share.findViewById(R.id.btnShare).performClick();
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the actual send intent in EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The image goes out as a content URI under the app's fileprovider authority, not as a
            // file path.
            assertEquals("content", stream.getScheme());
            assertEquals(share.getPackageName() + ".fileprovider", stream.getAuthority());
        }
    }
}
