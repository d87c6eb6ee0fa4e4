/*
 * Loads the promoted-app list for the Editor_Slash screen off the UI thread and then binds its
 * icons to that screen's ads view. The URL is the decoded PiercingApp.encodedAdsBase followed by
 * adsJsonPath1, and the parsed entries replace the contents of the shared static lists in AdsData.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlashAdsLoadTask extends AsyncTask<String, Void, String> {

    final Editor_Slash slash;

    JSONArray applications = null;

    public SlashAdsLoadTask(Editor_Slash editorActivity) {
        this.slash = editorActivity;
    }

    @Override
    protected String doInBackground(String... record) {
        try {
            JSONObject json = new com.more.apps.ads.JsonFetcher().fetchJson(Editor_Creation.decodeString(PiercingApp.encodedAdsBase) + PiercingApp.adsJsonPath1);
            // Fresh lists are assigned before the fetch result is checked, so a null response
            // leaves both lists empty.
            com.more.apps.ads.AdsData.icons = new ArrayList();
            com.more.apps.ads.AdsData.packages = new ArrayList();
            if (json != null) {
                applications = json.getJSONArray("Applications");
                for (int i = 0; i < applications.length(); i++) {
                    JSONObject node = applications.getJSONObject(i);

                    String icon = node.getString("Icon");
                    String pkg = node.getString("Package");

                    // Icon and package are added in the same pass, which keeps the two lists
                    // aligned by index.
                    com.more.apps.ads.AdsData.icons.add(icon);
                    com.more.apps.ads.AdsData.packages.add(pkg);
                }
            }
        } catch (JSONException e) {
            // A missing key or bad entry stops parsing, and the entries already added are kept.
            e.printStackTrace();
        }
        // Always returns null because showAdapter reads AdsData instead of the result.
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
            // If building or setting the adapter throws, the exception is swallowed and the ads
            // view keeps its previous state.
            slash.adsAdapter = new com.more.apps.ads.AdsAdapter(slash, R.layout.items_ads, com.more.apps.ads.AdsData.icons, slash);
            slash.adsView.setAdapter(slash.adsAdapter);
        } catch (Exception e) {
        }

    }
}
