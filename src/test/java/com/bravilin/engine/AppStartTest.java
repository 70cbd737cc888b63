/*
 * Checks what application start leaves behind under Robolectric: device facts in the shared
 * preferences, the server deck and ad config loaded from stored values or assets, the SDKs set up,
 * and the install-referrer route into the "Egg" level. Robolectric creates the application before
 * each test body runs, so start-up has already happened once when a test begins. Tests rerun the
 * start step directly with StartupTask(3, app).invoke() after changing the preferences. The ips
 * helper reduces the deck to its set of server addresses so that decks can be compared.
 */
package com.bravilin.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.adjust.sdk.Adjust;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.bravilin.engine.base.EgApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import ads.AdsSettingsManager;
import app.ads.AdConfig;
import app.countdown.CardDeck;
import app.countdown.CardItem;
import app.main.ReferrerListener;
import app.main.UserPrefs;
import app.startup.StartupTask;
import platform.PlatformApp;
import remoteconfig.ConfigComponent;
import vpn.VpnManager;
import store.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private EgApp app;

    @Before
    public void setUp() {
        // Reset comes first, so the timer phase, ad slots and VPN flag left by an earlier test
        // cannot leak into this one.
        TestSupport.reset();
        app = ApplicationProvider.getApplicationContext();
    }

    @Test
    public void startStoresTheDeviceFactsLoadsTheConfigsAndStartsTheSdks() {
        // Each listed key only has to exist, whatever its value, since values such as bootTime
        // differ from run to run.
        SharedPreferences facts = PrefsStore.prefs;
        assertTrue(facts.getBoolean("localS", false));
        for (String key : new String[] {"isDebug", "isAdb", "hasZh", "hasIn", "bootTime", "userId", "simReady"}) {
            assertTrue(key, facts.contains(key));
        }
        // The default of true makes this fail if the key were ever missing, not only if it were
        // stored as true.
        assertFalse(facts.getBoolean("isAdb", true));
        assertTrue(CardDeck.items.size() >= 20);
        // The current card must be one of the deck's entries, not a card from outside the list.
        assertTrue(CardDeck.items.contains(CardDeck.current));
        // With nothing stored, the ad config loaded at start holds exactly ten ads.
        assertEquals(10, AdConfig.remote.getAds().size());
        assertTrue(AdsSettingsManager.getInstance().isInitialized);
        ConfigComponent remoteConfig = (ConfigComponent) PlatformApp.getInstance().get(ConfigComponent.class);
        // Reading 3600 back from the fetch metadata preferences shows that the start step set the
        // minimum fetch interval.
        assertEquals(3600L, remoteConfig.fetchHandler.metadata.prefs.getLong("minimum_fetch_interval_in_seconds", 0));
        // getOrCreateUserId returns the id that start already created, so this shows the same id
        // was handed to Adjust as the session parameter.
        assertEquals(UserPrefs.getOrCreateUserId(), Adjust.sessionCallbackParameters.get("customer_user_id"));
        assertEquals("Egg", VpnManager.INSTANCE.getChannelId());
        assertEquals(R.layout.notify_vpn, VpnManager.INSTANCE.getNotification().getLayoutId());
        boolean stopAsked = false;
        // Scans every broadcast sent since start for the service action carrying key 4; the |=
        // keeps the flag once any broadcast matches, so their order does not matter.
        for (Intent sent : Shadows.shadowOf(app).getBroadcastIntents()) {
            stopAsked |= "com.v2ray.ang.action.service".equals(sent.getAction()) && sent.getIntExtra("key", 0) == 4;
        }
        assertTrue(stopAsked);
    }

    @Test
    public void deviceFactsAreStoredOnlyOnce() {
        // The id is captured before the rerun; after it, both the id and the hasZh value forced to
        // true must survive, so a second start keeps facts that already exist.
        String userId = UserPrefs.getOrCreateUserId();
        PrefsStore.prefs.edit().putBoolean("hasZh", true).commit();
        new StartupTask(3, app).invoke();
        assertEquals(userId, UserPrefs.getOrCreateUserId());
        assertTrue(PrefsStore.prefs.getBoolean("hasZh", false));
    }

    @Test
    public void storedConfigsWinOverTheAssets() {
        // A rerun with nothing stored leaves the four servers read from the assets.
        new StartupTask(3, app).invoke();
        assertEquals(4, ips().size());
        // After vConfig and adConfig are stored, the next rerun must build the deck from the one
        // stored server and an empty ad list, so stored JSON wins over the assets.
        store.PrefsStore.prefs.edit()
                .putString("vConfig", "[{\"ip\":\"192.0.2.99\",\"host\":\"h\",\"path\":\"/p\"}]")
                .putString("adConfig", "{\"display\":1,\"click\":1,\"ads\":[]}")
                .commit();
        new StartupTask(3, app).invoke();
        assertEquals(Set.of("192.0.2.99"), ips());
        assertEquals(0, AdConfig.remote.getAds().size());
    }

    @Test
    public void remoteConfigValuesArePutInForceAndKept() throws Exception {
        File source = new File(app.getFilesDir(), "remote_config.json");
        // The values the later fetch is expected to deliver: a one-server vConfig and a baseConfig
        // with max 5, each a JSON string inside the outer object, which is why the quotes are
        // escaped twice.
        Files.write(source.toPath(), ("{\"vConfig\":\"[{\\\"ip\\\":\\\"203.0.113.7\\\",\\\"host\\\":\\\"h\\\","
                + "\\\"path\\\":\\\"/p\\\"}]\",\"baseConfig\":\"{\\\"max\\\":5}\"}").getBytes(StandardCharsets.UTF_8));
        ConfigComponent remoteConfig = (ConfigComponent) PlatformApp.getInstance().get(ConfigComponent.class);
        // The first prefetch still leaves the four asset servers, because a fetch already happened
        // at start and the 3600-second interval has not passed.
        new countdown.PrefetchBlock(null, null).invoke(null, null);
        TestSupport.idle(0);
        assertEquals(4, ips().size());
        // Removing the last fetch time lifts the interval, so the second prefetch brings in the
        // file's values.
        remoteConfig.fetchHandler.metadata.prefs.edit().remove("last_fetch_time_in_millis").commit();
        new countdown.PrefetchBlock(null, null).invoke(null, null);
        TestSupport.idle(0);
        assertEquals(Set.of("203.0.113.7"), ips());
        // The fetched values take effect in the deck and in max, and vConfig is also saved to the
        // preferences, where a later start reads it ahead of the assets.
        assertEquals(5, EgApp.getEgInfo().getMax());
        assertTrue(store.PrefsStore.prefs.getString("vConfig", "").contains("203.0.113.7"));
    }

    @Test
    public void aCampaignReferrerMakesTheUserEgg() {
        // An organic store referrer must not grant the Egg level.
        referred("utm_source=google-play&utm_medium=organic");
        assertFalse(UserPrefs.checkLevel("Egg"));
        // The stored referrer is removed so the second call starts from the same state as the
        // first.
        PrefsStore.prefs.edit().remove("referrer").commit();
        // A paid campaign referrer grants both the Egg and the L1 levels.
        referred("utm_source=ads&utm_medium=cpc");
        assertTrue(UserPrefs.checkLevel("Egg"));
        assertTrue(UserPrefs.checkLevel("L1"));
    }

    /**
     * Fakes a referrer client that is always ready and reports OK synchronously, so
     * ReferrerListener gets the callback and reads the given string as install_referrer before
     * this method returns.
     */
    private void referred(String referrer) {
        Bundle details = new Bundle();
        details.putString("install_referrer", referrer);
        InstallReferrerClient client = new InstallReferrerClient() {
            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void startConnection(InstallReferrerStateListener listener) {
                listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
            }

            @Override
            public void endConnection() {
            }

            @Override
            public ReferrerDetails getInstallReferrer() {
                return new ReferrerDetails(details);
            }
        };
        client.startConnection(new ReferrerListener(client));
    }

    /**
     * A set makes comparisons ignore deck order and duplicates; each item is cast to CardItem
     * because the deck is iterated here as plain objects.
     */
    private static Set<String> ips() {
        Set<String> ips = new HashSet<>();
        for (Object item : CardDeck.items) {
            ips.add(((CardItem) item).model.getIp());
        }
        return ips;
    }
}
