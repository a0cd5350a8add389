/*
 * Checks that CSJAdBridge's calls reach AdService, read back from the log lines the AdService stub
 * writes. It also checks that showFullScreenAd still returns true but requests nothing right after
 * a banner close or an interstitial, and that it requests a video again once the recorded close
 * time is moved back.
 */
package com.zalvazo.csjsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import meizu.MzMainActivity;

@RunWith(RobolectricTestRunner.class)
public class CSJAdBridgeTest {
    MzMainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MzMainActivity.class).setup().get();
        // The close time is static and outlives each test, so resetting it keeps a close from an
        // earlier test from blocking full-screen ads here.
        CSJAdBridge.last_close_banner = 0;
    }

    // What the ad service was asked to do since the last call.
    private static List<String> adRequests() {
        // Idling runs whatever was posted to the main looper, such as GameApi's ad runnables,
        // before the log is read. Clearing the log afterwards makes each call report only new
        // requests.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> requests = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdService")) {
            requests.add(item.msg);
        }
        ShadowLog.clear();
        return requests;
    }

    @Test
    public void showsReachTheVideoAd() {
        assertTrue(CSJAdBridge.showAd());
        assertEquals(List.of("showVideo " + activity), adRequests());
        assertTrue(CSJAdBridge.showFullScreenAd());
        assertEquals(List.of("showVideo " + activity), adRequests());
    }

    @Test
    public void bannerShowsAndCloses() {
        CSJAdBridge.showBanner();
        assertEquals(List.of("showBanner " + activity), adRequests());
        CSJAdBridge.closeBanner();
        assertEquals(List.of("hideBanner " + activity), adRequests());
    }

    @Test
    public void fullScreenRightAfterCloseOrInterPostsNothing() {
        CSJAdBridge.closeBanner();
        // This drains the hide request so that the next check sees only what showFullScreenAd
        // asked for.
        adRequests();
        assertTrue(CSJAdBridge.showFullScreenAd());
        // The call reports success even though no ad was requested.
        assertEquals(List.of(), adRequests());

        // Zeroing the close time leaves showInter as the only cause for the next empty result.
        CSJAdBridge.last_close_banner = 0;
        CSJAdBridge.showInter();
        assertTrue(CSJAdBridge.showFullScreenAd());
        assertEquals(List.of(), adRequests());

        // With the recorded close time moved 500 earlier, the full-screen call gets through again
        // and requests a video.
        CSJAdBridge.last_close_banner -= 500;
        assertTrue(CSJAdBridge.showFullScreenAd());
        assertEquals(List.of("showVideo " + activity), adRequests());
    }
}
