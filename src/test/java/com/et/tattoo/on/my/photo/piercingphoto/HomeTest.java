package com.et.tattoo.on.my.photo.piercingphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String ORIGINAL_BASE = PiercingApp.encodedAdsBase;
    private HttpServer server;

    @After
    public void tearDown() {
        PiercingApp.encodedAdsBase = ORIGINAL_BASE;
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves body as json_ads/ads_txt1.json on 127.0.0.1 and points the ads base at it. */
    private void serve(String body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/json_ads/ads_txt1.json", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        PiercingApp.encodedAdsBase = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Opens home and waits until SlashAdsLoadTask has bound its adapter. */
    static Editor_Slash openHome() throws InterruptedException {
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        for (int i = 0; i < 200 && home.adsView.getAdapter() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(home.adsView.getAdapter());
        return home;
    }

    @Test
    public void moreAppsGridShowsOneIconPerEntry() throws Exception {
        serve("{\"Applications\":[{\"Icon\":\"http://127.0.0.1:1/a.png\",\"Package\":\"com.example.a\"},"
                + "{\"Icon\":\"http://127.0.0.1:1/b.png\",\"Package\":\"com.example.b\"},"
                + "{\"Icon\":\"http://127.0.0.1:1/c.png\",\"Package\":\"com.example.c\"}]}");
        Editor_Slash home = openHome();
        assertEquals(3, home.adsView.getAdapter().getCount());
        assertEquals("com.example.b", com.more.apps.ads.AdsData.packages.get(1));
    }

    @Test
    public void moreAppsGridStaysEmptyWithoutApplicationsOrServer() throws Exception {
        serve("{\"Other\":[]}");
        assertEquals(0, openHome().adsView.getAdapter().getCount());
        server.stop(0);
        server = null;
        assertEquals(0, openHome().adsView.getAdapter().getCount());
    }

    @Test
    public void rateStartsTheMarketPage() {
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        home.findViewById(R.id.btnRate).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), intent.getDataString());
    }

    @Test
    public void publisherPageNeedsANetwork() {
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        home.findViewById(R.id.btnMoreApps).performClick();
        assertEquals(PiercingApp.playStoreSearchUrl, shadowOf(home).getNextStartedActivity().getDataString());

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        home.findViewById(R.id.btnMoreApps).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Please check your data connection...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeAdFillsTheSlotAndCloses() {
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        assertEquals(View.GONE, home.overlayView.getVisibility());
        new SlashNativeAdListener(home).onUnifiedNativeAdLoaded(new UnifiedNativeAd("Headline", "Body text"));
        FrameLayout slot = home.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, slot.getChildCount());
        assertEquals("Headline", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Body text", ((TextView) slot.findViewById(R.id.ad_body)).getText().toString());
        assertEquals(View.VISIBLE, home.overlayView.getVisibility());

        home.findViewById(R.id.btnOverlayClose).performClick();
        assertEquals(View.INVISIBLE, home.overlayView.getVisibility());
    }

    @Test
    public void backAsksBeforeLeaving() {
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnExitNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExitYes).performClick();
        assertTrue(home.isFinishing());
    }
}
