/*
 * Tests the ad slots end to end against the remote AdConfig. It covers loading, showing, the show
 * and click counters kept in PrefsStore under AdConfig.keyPrefix(), limits and level gating,
 * retry, borrowing an ad, cache expiry, revenue reporting and native banners. Each test installs
 * an AdRemote through configure, gets a slot from AdConfig or AdSlot, and calls load and then
 * idle(0) so the asynchronous load can finish before checking the result. TestSupport.reset runs
 * before each test and closes pages after it, and the event endpoint is cleared so one test's
 * backend does not leak into the next. The closed counter records how often a close callback has
 * fired.
 */
package com.bravilin.engine;

import static com.bravilin.engine.TestSupport.idle;
import static com.bravilin.engine.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import com.adjust.sdk.Adjust;
import com.bravilin.engine.egAd.Ad;
import com.bravilin.engine.egAd.AdRemote;
import com.bravilin.engine.pages.MainActivity;
import com.google.android.gms.internal.measurement.MeasurementClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adsapi.StandInAds;
import analytics.AnalyticsProvider;
import app.ads.AdConfig;
import app.ads.NativeAdLoader;
import app.ads.AdSlot;
import app.ads.InterstitialAdLoader;
import app.ads.TimedRewardLoader;
import app.main.UserPrefs;
import app.net.EventTracker;
import appevents.EventsLoggerImpl;
import backend.EventBackend;
import json.JsonFactory;
import store.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {
    /**
     * Shared by every close callback in a test; a one-element array so the anonymous callbacks can
     * change it.
     */
    private final int[] closed = new int[1];

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.closePages();
        EventTracker.endpoint = null;
    }

    /**
     * Builds one remote ad entry from its tag, display limit, click limit, level key and ad unit
     * ids.
     */
    private static Ad ad(String tag, int display, int click, String level, String ids) {
        Ad ad = new Ad(tag);
        ad.setDisplay(display);
        ad.setClick(click);
        ad.setLevel(level);
        ad.setIds(ids);
        return ad;
    }

    private static void configure(Ad... ads) {
        AdRemote remote = new AdRemote();
        remote.setAds(new ArrayList<>(Arrays.asList(ads)));
        // Replaces the global remote config, so the slots fetched after this read these entries.
        AdConfig.remote = remote;
    }

    private kotlin.jvm.functions.Function0<Object> onClosed() {
        return () -> closed[0]++;
    }

    @Test
    public void aSlotLoadsShowsAndCountsItsShowsAndClicks() {
        // Display limit 5, so one show stays within the limit.
        configure(ad("I_OUT", 5, 3, "L1", "ca-app-pub-1/2"));
        InterstitialAdLoader slot = AdConfig.exitAd();
        slot.load();
        assertTrue(slot.enabled);
        idle(0);
        assertTrue(slot.isLoaded());
        // enabled is true while a load is in flight and false again once the ad has loaded.
        assertFalse(slot.enabled);
        MainActivity main = open(MainActivity.class);
        // Showing increments both the per-tag counter and the all-tags counter before the close
        // callback runs; the callback fires only after idle.
        slot.show(main, closed0());
        String prefix = AdConfig.keyPrefix();
        assertEquals(1, PrefsStore.prefs.getInt(prefix + "allShow", 0));
        assertEquals(1, PrefsStore.prefs.getInt(prefix + "I_OUTShow", 0));
        assertEquals(0, closed[0]);
        idle(0);
        assertEquals(1, closed[0]);
        // A click through the close listener adds to both the per-tag and the all-tags click
        // counters.
        new app.ads.AdCloseListener(slot, closed0(), false).onAdClicked();
        assertEquals(1, PrefsStore.prefs.getInt(prefix + "I_OUTClick", 0));
        assertEquals(1, PrefsStore.prefs.getInt(prefix + "allClick", 0));
    }

    /**
     * Close callback that bumps the shared counter each time it is invoked.
     */
    private app.functions.AdCallback closed0() {
        return new app.functions.AdCallback() {
            @Override
            public Object invoke() {
                return closed[0]++;
            }
        };
    }

    @Test
    public void prepareKeepsToTheConfigTheLevelAndTheLimits() {
        // I_CON allows 2 displays. I_DIS is gated on the Egg level key, so it does not load until
        // that preference is true.
        configure(ad("I_CON", 2, 3, "L1", "ca-app-pub-1/2"), ad("I_DIS", 5, 3, "Egg", "ca-app-pub-1/3"));
        AdConfig.interstitialLoader().load();
        assertFalse(AdConfig.interstitialLoader().enabled);
        AdConfig.disconnectAd().load();
        assertFalse(AdConfig.disconnectAd().enabled);
        PrefsStore.prefs.edit().putBoolean("Egg", true).commit();
        AdConfig.disconnectAd().load();
        assertTrue(AdConfig.disconnectAd().enabled);

        String prefix = AdConfig.keyPrefix();
        AdConfig.connectAd().load();
        idle(0);
        AdConfig.connectAd().recordShow();
        // Setting the show count to the display limit of 2 stops the next load.
        PrefsStore.prefs.edit().putInt(prefix + "I_CONShow", 2).commit();
        AdConfig.connectAd().load();
        assertFalse(AdConfig.connectAd().enabled);
        // With shows reset, 15 recorded clicks across all slots also stop the load; clearing them
        // enables it again.
        PrefsStore.prefs.edit().putInt(prefix + "I_CONShow", 0).putInt(prefix + "allClick", 15).commit();
        AdConfig.connectAd().load();
        assertFalse(AdConfig.connectAd().enabled);
        PrefsStore.prefs.edit().putInt(prefix + "allClick", 0).commit();
        AdConfig.connectAd().load();
        assertTrue(AdConfig.connectAd().enabled);
    }

    @Test
    public void aSlotsFirstLoadKeepsToItsConfiguredLimit() {
        configure(ad("I_CON", 2, 3, "L1", "ca-app-pub-1/2"));
        // Even a freshly created slot checks the stored show count on its first load, so 2 of 2
        // shows means nothing loads.
        PrefsStore.prefs.edit().putInt(AdConfig.keyPrefix() + "I_CONShow", 2).commit();
        InterstitialAdLoader slot = (InterstitialAdLoader) AdSlot.CONTENT.invoke();
        slot.load();
        idle(0);
        assertFalse(slot.enabled);
        assertFalse(slot.isLoaded());
    }

    @Test
    public void aFailedLoadIsRetriedOnceThenGivenUp() {
        // An invalid unit id makes every load fail: the slot tries twice in all, then stays
        // disabled and empty.
        configure(ad("I_IN", 5, 3, "L1", "not-an-ad-unit"));
        InterstitialAdLoader slot = AdConfig.enterAd();
        slot.load();
        idle(0);
        assertEquals(2, slot.retryCount);
        assertFalse(slot.enabled);
        assertFalse(slot.isLoaded());
    }

    @Test
    public void aSlotWithNoAdBorrowsALoadedOneAndWithNoneRunsOn() {
        configure(ad("I_ANIM", 5, 3, "L1", "ca-app-pub-1/2"));
        MainActivity main = open(MainActivity.class);
        // With nothing loaded anywhere, show still calls the close callback at once so the caller
        // can move on.
        AdConfig.enterAd().show(main, closed0());
        assertEquals(1, closed[0]);
        AdConfig.interstitialLoader().load();
        idle(0);
        // Once the interstitial slot has an ad, this slot borrows it. The show is counted under
        // this slot's tag, and the ad is gone from the slot that lent it.
        AdConfig.enterAd().show(main, closed0());
        assertFalse(AdConfig.interstitialLoader().isLoaded());
        assertEquals(1, PrefsStore.prefs.getInt(AdConfig.keyPrefix() + "I_ANIMShow", 0));
        idle(0);
        assertEquals(2, closed[0]);
    }

    @Test
    public void aCachedAdIsDroppedAfterFortyMinutes() {
        configure(ad("I_LOADING", 5, 3, "L1", "ca-app-pub-1/2"));
        InterstitialAdLoader slot = AdConfig.loadingAd();
        slot.load();
        idle(0);
        // A second load while an ad is cached keeps it.
        slot.load();
        assertTrue(slot.isLoaded());
        // Backdating the load time to 41 minutes ago makes the next load drop the cached ad; the
        // load after that starts a fresh one.
        slot.loadTime = System.currentTimeMillis() - 41 * 60 * 1000L;
        slot.load();
        assertFalse(slot.isLoaded());
        slot.load();
        assertTrue(slot.enabled);
    }

    @Test
    public void aPaidImpressionIsReportedEverywhere() throws Exception {
        try (EventBackend backend = new EventBackend(0)) {
            EventTracker.endpoint = backend.url();
            // A display limit of 15 leaves room for the five shows below.
            configure(ad("I_OUT", 15, 3, "L1", "ca-app-pub-1/2"));
            MainActivity main = open(MainActivity.class);
            MeasurementClient measurement = AnalyticsProvider.getInstance().measurement;
            int before = measurement.events.size();
            for (int shown = 0; shown < 5; shown++) {
                AdConfig.exitAd().load();
                idle(0);
                AdConfig.exitAd().show(main, closed0());
                idle(0);
            }
            List<String> names = new ArrayList<>();
            for (MeasurementClient.Event event : measurement.events.subList(before, measurement.events.size())) {
                names.add(event.name);
            }
            // The total is kept as a float: four impressions of 0.0025 stay just under 0.01.
            assertEquals(Arrays.asList("Ad_Impression_Revenue", "Ad_Impression_Revenue", "Ad_Impression_Revenue",
                    "Ad_Impression_Revenue", "Ad_Impression_Revenue", "Total_Ads_Revenue_001"), names);
            // Each impression reports 0.0025. The fifth one also triggers Total_Ads_Revenue_001
            // carrying the running total of 0.0125.
            assertEquals(0.0025, measurement.events.get(before).params.getDouble("value"), 1e-9);
            assertEquals(0.0125, measurement.events.get(measurement.events.size() - 1).params.getDouble("value"), 1e-6);
            // The same impression revenue also goes to the purchase logger, with PRECISE
            // precision, and to Adjust under the ad source name.
            EventsLoggerImpl.Purchase purchase = EventsLoggerImpl.of(main).purchases.get(0);
            assertEquals("0.0025", purchase.amount.toPlainString());
            assertEquals("PRECISE", purchase.parameters.getString("precisionType"));
            com.adjust.sdk.AdjustAdRevenue revenue = Adjust.adRevenues.get(Adjust.adRevenues.size() - 1);
            assertEquals(0.0025, revenue.revenue, 1e-9);
            assertEquals(StandInAds.SOURCE_NAME, revenue.adRevenueNetwork);
            // The backend's first event carries the paid micros, the slot tag, the ad unit and the
            // source under the berman object.
            JSONObject berman = backend.awaitEvents(4, 5000).get(0).getJSONObject("berman");
            assertEquals(StandInAds.PAID_MICROS, berman.getLong("shear"));
            assertEquals("I_OUT", berman.getString("mellon"));
            assertEquals("ca-app-pub-1/2", berman.getString("wrangle"));
            assertEquals("23.5.0", berman.getString("bribe"));
            assertEquals(StandInAds.SOURCE_NAME, berman.getString("berlitz"));
        }
    }

    @Test
    public void eventsReachTheBackendWithTheCommonFields() throws Exception {
        try (EventBackend backend = new EventBackend(0)) {
            EventTracker.endpoint = backend.url();
            JSONObject event = JsonFactory.create().put("senorita", "image");
            EventTracker.track(event, true);
            JSONObject received = backend.awaitEvents(1, 5000).get(0);
            // Every tracked event gets the user id and the package name added next to its own
            // fields.
            assertEquals(UserPrefs.getOrCreateUserId(), received.getString("user_id"));
            assertEquals(ApplicationProvider.getApplicationContext().getPackageName(), received.getString("package"));
            assertEquals("image", received.getString("senorita"));
        }
        // Tracking after the backend has closed must not throw out of the test.
        EventTracker.track(new JSONObject(), true);
    }

    @Test
    public void eachKindGivesItsOwnSlot() {
        Object first = AdSlot.CONTENT.invoke();
        assertEquals("I_CON", ((InterstitialAdLoader) first).tag);
        // Each invoke creates a new loader rather than reusing one.
        assertNotSame(first, AdSlot.CONTENT.invoke());
        assertEquals("N_RESULT", ((NativeAdLoader) AdSlot.RESULT.invoke()).tag);
        assertTrue(AdSlot.TIME_REWARD.invoke() instanceof TimedRewardLoader);
        // Kind 5 maps to the I_OUT interstitial slot.
        assertEquals("I_OUT", new AdSlot(5).loaderFor().tag);
    }

    @Test
    public void aShownNativeAdIsTakenDownWhenThePagePausesIfAsked() {
        configure(ad("N_ANIM", 5, 3, "L1", "ca-app-pub-1/2"));
        MainActivity main = open(MainActivity.class);
        NativeAdLoader slot = AdConfig.animAd();
        LinearLayout container = new LinearLayout(main);
        // Before any load, showBanner adds nothing to the container.
        slot.showBanner(main.getLifecycle(), container, true);
        assertEquals(0, container.getChildCount());
        slot.load();
        idle(0);
        // After loading, the status value is the load time.
        assertEquals((Long) slot.loadTime, slot.status.getValue());
        // Showing moves the ad into the container and leaves the slot unloaded. Because true was
        // passed, closing the page removes the view again.
        slot.showBanner(main.getLifecycle(), container, true);
        assertEquals(1, container.getChildCount());
        assertFalse(slot.isLoaded());
        TestSupport.closePages();
        assertEquals(0, container.getChildCount());
    }
}
