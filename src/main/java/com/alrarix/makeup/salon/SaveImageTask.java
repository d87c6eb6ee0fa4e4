/*
 * Saves the editor canvas as a PNG in the public DCIM folder, then opens the share screen. On the
 * UI thread onPreExecute shows a non-cancelable progress dialog and snapshots the canvas into a
 * bitmap; doInBackground writes it to a time-named file, frees it and asks the media scanner to
 * index the file; onPostExecute dismisses the dialog and, when a path came back, starts
 * Editor_Share with that path and shows an interstitial. An empty string is the failure signal
 * throughout.
 */
package com.alrarix.makeup.salon;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.et.tattoo.on.my.photo.piercingphoto.Editor_Share;
import com.et.tattoo.on.my.photo.piercingphoto.R;

import java.io.File;
import java.io.FileOutputStream;

class SaveImageTask extends AsyncTask {
    /**
     * Snapshot made in onPreExecute, then written, recycled and cleared by the background save.
     */
    Bitmap bitmap;
    final ProgressDialog progressDialog;
    /**
     * Full path of the last written file; the share screen receives this value.
     */
    String savedPath;
    final Editor_Main editor;

    SaveImageTask(Editor_Main editor) {
        super();
        this.editor = editor;
        this.progressDialog = new ProgressDialog(editor);
        this.bitmap = null;
        this.savedPath = "";
    }

    /**
     * Returns the saved file's path, or an empty string when there is no snapshot, the folder
     * can't be made or anything is thrown.
     */
    public String saveBitmapToGallery(String... strings) {
        String empty = "";
        try {
            if (this.bitmap == null) {
                return empty;
            }
            File baseDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            String sdcardPath = this.editor.getResources().getString(R.string.sdcard);
            // Target folder is a subfolder of DCIM named by the sdcard string resource.
            File photoDirectory = new File(baseDirectory, "/" + sdcardPath);
            if (photoDirectory.exists() || photoDirectory.mkdirs()) {
                // Current time in milliseconds keeps file names distinct between saves.
                String photoFileName = "Photo_" + System.currentTimeMillis() + ".png";
                this.savedPath = photoDirectory.getPath() + File.separator + photoFileName;
                File photoFile = new File(this.savedPath);
                if (!photoFile.exists()) {
                    photoFile.createNewFile();
                }
                try (FileOutputStream out = new FileOutputStream(photoFile)) {
                    this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // Frees the pixel memory as soon as the PNG is written, since the snapshot is not
                // read again.
                if (this.bitmap != null) {
                    this.bitmap.recycle();
                    this.bitmap = null;
                }
                // Broadcast asks the media scanner to index the new file so the gallery can list
                // it.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoFile));

                this.editor.sendBroadcast(mediaScanIntent);
                return this.savedPath;
            }
            Log.d("", "Can't create directory to save image.");
            // This runs on the background thread, and a toast must be made on the UI thread.
            this.editor.runOnUiThread(() -> Toast.makeText(this.editor.getApplicationContext(), this.editor.getResources().getString(R.string.saveerror), Toast.LENGTH_LONG).show());
            return empty;
        } catch (Error | Exception e) {
            e.printStackTrace();
            return empty;
        }
    }

    public void onSaveFinished(String result) {
        super.onPostExecute(result);
        this.progressDialog.dismiss();
        // An empty result means the save failed, so no share screen opens and no interstitial
        // shows.
        if (!result.equals("")) {
            Intent shareIntent = new Intent(this.editor, Editor_Share.class);
            shareIntent.putExtra("path", this.savedPath);
            shareIntent.putExtra("from", "PeircingImage");
            this.editor.startActivity(shareIntent);
            this.editor.showInterstitial();
        }
    }

    /**
     * Runs on the background thread; its returned path reaches onPostExecute.
     */
    public Object doInBackground(Object[] params) {
        return saveBitmapToGallery((String[]) params);
    }

    public void onPostExecute(Object result) {
        onSaveFinished((String) result);
    }

    public void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.setMessage(this.editor.getResources().getString(R.string.saving_image));
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        try {
            // First attempt copies the view's drawing cache, turning the cache off again
            // afterwards.
            this.editor.editorCanvas.setDrawingCacheEnabled(true);
            this.bitmap = Bitmap.createBitmap(this.editor.editorCanvas.getDrawingCache());
            this.editor.editorCanvas.setDrawingCacheEnabled(false);
        } catch (Error | Exception ex) {
            ex.printStackTrace();
        }
        // If the cache copy failed, draws the view into a new ARGB_8888 bitmap of its own size
        // instead.
        if (this.bitmap == null) {
            try {
                this.bitmap = Bitmap.createBitmap(this.editor.editorCanvas.getWidth(), this.editor.editorCanvas.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(this.bitmap);
                this.editor.editorCanvas.draw(canvas);
            } catch (Error | Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }
}
