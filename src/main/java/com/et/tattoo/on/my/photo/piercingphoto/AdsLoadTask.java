/*
 * Fetches a JSON list of promoted apps on a background thread and then binds their icons to the
 * Editor_Share ads view on the UI thread. doInBackground builds the URL by decoding
 * PiercingApp.encodedAdsBase with Editor_Creation.decodeString and appending adsJsonPath2. It then
 * refills the shared static lists in AdsData, and onPostExecute installs a new AdsAdapter over
 * them.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsLoadTask extends AsyncTask<String, Void, String> {

    final Editor_Share share;
    JSONArray applications = null;

    public AdsLoadTask(Editor_Share editorActivity) {
        this.share = editorActivity;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            JSONObject json = new com.more.apps.ads.JsonFetcher().fetchJson(Editor_Creation.decodeString(PiercingApp.encodedAdsBase) + PiercingApp.adsJsonPath2);
            // Both lists are replaced before the null check, so a failed fetch leaves them empty
            // rather than holding entries from an earlier run.
            com.more.apps.ads.AdsData.icons = new ArrayList();
            com.more.apps.ads.AdsData.packages = new ArrayList();
            if (json != null) {
                applications = json.getJSONArray("Applications");
                for (int i = 0; i < applications.length(); i++) {
                    JSONObject object = applications.getJSONObject(i);
                    String icon = object.getString("Icon");
                    String pkg = object.getString("Package");

                    // Icons and packages are appended together, so index i in each list describes
                    // the same application entry.
                    com.more.apps.ads.AdsData.icons.add(icon);
                    com.more.apps.ads.AdsData.packages.add(pkg);
                }
            }
        } catch (JSONException e) {
            // A malformed entry ends the loop, and the entries added before it stay in the lists.
            e.printStackTrace();
        }
        // The result is always null because the adapter reads AdsData directly.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        showAdapter(result);
    }

    @Override
    protected void onPreExecute() {
    }

    protected void showAdapter(String result) {
        try {
            // Any exception while building or setting the adapter is caught and dropped, and no
            // adapter is installed.
            share.adsAdapter = new com.more.apps.ads.AdsAdapter(share, R.layout.items_ads, com.more.apps.ads.AdsData.icons, share);
            share.adsView.setAdapter(share.adsAdapter);
        } catch (Exception e) {
        }
    }
}
