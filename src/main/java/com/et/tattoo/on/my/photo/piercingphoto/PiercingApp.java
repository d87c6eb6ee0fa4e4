/*
 * Application class holding app-wide static settings for image cropping and for loading promoted
 * apps, plus a network check used before opening store pages.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class PiercingApp extends Application {

    //////*************Image Crop********************
    public static int screenWidth = 1080, screenHeight = 1920;
    public static String cropImageFileName = "CropImage.jpg";

    /**
     * Editor_Creation.decodeString turns this into the base URL that the adsJsonPath values are
     * appended to.
     */
    public static String encodedAdsBase = "bCuR51hn/t7ZmqLUDiPDQBJ8aja6Gl+EJ/2HFj8EgIaL0rkzC4liYg==";
    public static String adsJsonPath1 = "json_ads/ads_txt1.json";
    public static String adsJsonPath2 = "json_ads/ads_txt2.json";
    public static String playStoreSearchUrl = "market://search?q=pub:Sample+Studio";

    /**
     * Returns false when there is no active network, and counts a network that is still connecting
     * as connected.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

}
