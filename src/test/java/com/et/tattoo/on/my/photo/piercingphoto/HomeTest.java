/*
 * Exercises the home screen: the more-apps grid fed from a local AdsServer, the rate and publisher
 * buttons, the native ad slot and the exit dialog. openHome builds home and polls until the ads
 * task binds an adapter, which it does even when the list is empty or the server is gone, so
 * counts are read only after that wait.
 */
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


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** Opens home and waits until SlashAdsLoadTask has bound its adapter. */
    static Editor_Slash openHome() throws InterruptedException {
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        // Up to 200 rounds of a 25 ms sleep and a main-looper idle, about five seconds, before the
        // assert fails.
        for (int i = 0; i < 200 && home.adsView.getAdapter() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(home.adsView.getAdapter());
        return home;
    }

    @Test
    public void moreAppsGridShowsOneIconPerEntry() throws Exception {
        try (AdsServer server = new AdsServer(PiercingApp.adsJsonPath1, AdsServer.twoApps())) {
            Editor_Slash home = openHome();
            assertEquals(2, home.adsView.getAdapter().getCount());
            // AdsData.packages holds the entries' Package values in JSON order, so index 1 is the
            // second entry.
            assertEquals("com.example.b", com.more.apps.ads.AdsData.packages.get(1));
        }
    }

    @Test
    public void moreAppsGridStaysEmptyWithoutApplicationsOrServer() throws Exception {
        try (AdsServer server = new AdsServer(PiercingApp.adsJsonPath1, "{\"Other\":[]}")) {
            assertEquals(0, openHome().adsView.getAdapter().getCount());
            // The base still points at the stopped port, so the second fetch fails and the grid is
            // bound empty.
            server.stop();
            assertEquals(0, openHome().adsView.getAdapter().getCount());
        }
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
        // With Robolectric's default connected network, the click opens the search URL.
        assertEquals(PiercingApp.playStoreSearchUrl, shadowOf(home).getNextStartedActivity().getDataString());

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info counts as offline: nothing starts and the toast below is shown
        // instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        home.findViewById(R.id.btnMoreApps).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Please check your data connection...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeAdFillsTheSlotAndCloses() {
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        assertEquals(View.GONE, home.overlayView.getVisibility());
        // The listener is called by hand because the AdLoader here never delivers a loaded ad.
        new SlashNativeAdListener(home).onUnifiedNativeAdLoaded(new UnifiedNativeAd("Headline", "Body text"));
        FrameLayout slot = home.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, slot.getChildCount());
        assertEquals("Headline", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Body text", ((TextView) slot.findViewById(R.id.ad_body)).getText().toString());
        assertEquals(View.VISIBLE, home.overlayView.getVisibility());

        home.findViewById(R.id.btnOverlayClose).performClick();
        // Close leaves the overlay INVISIBLE, unlike its starting GONE, so each check uses its own
        // value.
        assertEquals(View.INVISIBLE, home.overlayView.getVisibility());
    }

    @Test
    public void backAsksBeforeLeaving() {
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        // Back opens the confirmation dialog instead of finishing at once.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnExitNo).performClick();
        assertFalse(dialog.isShowing());
        // No only dismisses the dialog; Yes below is what finishes the activity.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExitYes).performClick();
        assertTrue(home.isFinishing());
    }
}
