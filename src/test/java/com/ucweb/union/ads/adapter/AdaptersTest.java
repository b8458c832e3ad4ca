/*
 * Tests three ad network adapters against a Recorder that turns each callback into a string and
 * keeps the last error. For each adapter the tests check that a banner load reports no-fill as an
 * error callback with code 1001. The admob and facebook tests also load an interstitial and check
 * that show() afterwards adds no event. The error-mapping tests feed network codes into
 * reportError and check which AdError comes out. AdsCore.appContext is static, so setUp sets it
 * before every test.
 */
package com.ucweb.union.ads.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdsCore;
import com.ucweb.union.ads.common.config.ad.AdConfig;
import com.ucweb.union.ads.module.api.BannerCallback;
import com.ucweb.union.ads.module.api.ImpressionAdapter;
import com.ucweb.union.ads.module.api.InterstitialCallback;
import com.ucweb.union.base.param.Params;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One placement config and one params object are shared by every load call.
     */
    private final AdConfig config = new AdConfig(Collections.singletonMap("id", "slot-1"));
    private final Params params = new Params().put(102, "device-1");

    /** Records every callback as "event:adapter name[:error code]". */
    static final class Recorder implements BannerCallback, InterstitialCallback {
        final List<String> events = new ArrayList<>();
        /**
         * Holds only the most recent error, so the mapping tests can check the result of each
         * reportError call in turn.
         */
        AdError error;

        @Override
        public void onError(ImpressionAdapter adapter, AdError e) {
            error = e;
            // The code comes from AdError.code, so a no-fill from admob is recorded as
            // "error:admob:1001".
            events.add("error:" + adapter.getName() + ":" + e.code);
        }

        @Override
        public void onLoaded(ImpressionAdapter adapter) {
            events.add("loaded:" + adapter.getName());
        }

        @Override
        public void onShown(ImpressionAdapter adapter) {
            events.add("shown:" + adapter.getName());
        }

        @Override
        public void onClicked(ImpressionAdapter adapter) {
            events.add("clicked:" + adapter.getName());
        }

        @Override
        public void onClosed(ImpressionAdapter adapter) {
            events.add("closed:" + adapter.getName());
        }
    }

    @Before
    public void setUp() {
        AdsCore.appContext = app;
    }

    @Test
    public void admobReportsNoFillForBannerAndInterstitialAndShowsNothing() {
        AdmobAdapter adapter = new AdmobAdapter();
        Recorder banner = new Recorder();
        adapter.loadBanner(banner, app, config, params);
        assertEquals(Collections.singletonList("error:admob:1001"), banner.events);
        assertSame(AdError.NO_FILL, banner.error);

        Recorder interstitial = new Recorder();
        // Params is null here, yet the result is the same no-fill error.
        adapter.loadInterstitial(interstitial, app, config, null);
        assertSame(AdError.NO_FILL, interstitial.error);
        adapter.show();
        // Only the load error is recorded: show() with nothing loaded reports no shown or closed
        // event.
        assertEquals(1, interstitial.events.size());
    }

    @Test
    public void admobMapsErrorCodes() {
        AdmobAdapter adapter = new AdmobAdapter();
        Recorder r = new Recorder();
        // Network codes 3, 2, 1 and 0 must become NO_FILL, an error with code 1002,
        // INVALID_REQUEST and UNKNOWN.
        adapter.reportError(r, 3);
        assertSame(AdError.NO_FILL, r.error);
        adapter.reportError(r, 2);
        assertEquals(1002, r.error.code);
        adapter.reportError(r, 1);
        assertSame(AdError.INVALID_REQUEST, r.error);
        adapter.reportError(r, 0);
        assertSame(AdError.UNKNOWN, r.error);
    }

    @Test
    public void facebookReportsNoFillForBannerAndInterstitialAndShowsNothing() {
        FacebookAdapter adapter = new FacebookAdapter();
        Recorder banner = new Recorder();
        adapter.loadBanner(banner, app, config, params);
        assertEquals(Collections.singletonList("error:facebook:1001"), banner.events);

        Recorder interstitial = new Recorder();
        adapter.loadInterstitial(interstitial, app, config, params);
        assertEquals(Collections.singletonList("error:facebook:1001"), interstitial.events);
        adapter.show();
        assertEquals(1, interstitial.events.size());
    }

    @Test
    public void facebookMapsErrorCodes() {
        FacebookAdapter adapter = new FacebookAdapter();
        Recorder r = new Recorder();
        // Facebook errors arrive as code and message pairs: 1000 becomes 1002, 2000 becomes 1003,
        // and 7 also becomes 1002.
        adapter.reportError(r, new com.a.a.b(1000, "network"));
        adapter.reportError(r, new com.a.a.b(2000, "server"));
        adapter.reportError(r, new com.a.a.b(7, "other"));
        assertEquals(List.of("error:facebook:1002", "error:facebook:1003", "error:facebook:1002"), r.events);
        // The network's message is carried into the AdError, as the last error shows.
        assertEquals("other", r.error.message);
    }

    @Test
    public void unionReportsNoFillOnTheMainThreadAndShowWithoutAdStartsNothing() throws Exception {
        UnionAdapter adapter = new UnionAdapter();
        // show() before any load starts no activity.
        adapter.show();
        assertNull(shadowOf(app).getNextStartedActivity());

        Recorder banner = new Recorder();
        adapter.loadBanner(banner, app, config, params);
        assertSame(AdError.NO_FILL, banner.error);

        // a load answered on another thread is handed to the main thread
        Recorder interstitial = new Recorder();
        // Loads from a worker thread, and join() waits for it. No error is seen until the main
        // looper runs, so the callback is posted to the main thread rather than called on the
        // loader.
        Thread loader = new Thread(() -> adapter.loadInterstitial(interstitial, app, config, params));
        loader.start();
        loader.join();
        assertNull(interstitial.error);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("error:union:1001"), interstitial.events);
    }
}
