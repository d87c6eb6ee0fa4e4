/*
 * Stand-in for the outside "more apps" ads helper library (com.more.apps.ads),
 * which no Maven registry serves. Here it downloads the ads list as JSON.
 */
package com.more.apps.ads;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** Fetches a JSON object over HTTP. Call it off the main thread. */
public class JsonFetcher {

    private static final int TIMEOUT_MS = 10_000;

    /** GETs the URL and parses the body as a JSON object; null on any failure. */
    public JSONObject fetchJson(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Accept", "application/json");
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // Bad URL, network error or malformed JSON.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
