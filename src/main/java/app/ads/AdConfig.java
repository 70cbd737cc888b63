/*
 * A single instance with a private constructor fronts the ad settings: getAds, getDisplay and
 * getClick read whatever AdRemote is assigned to remote at the moment they are called. Each slot
 * is a shared AdState, and each accessor casts that slot's value to the loader type it expects.
 * recordClick keeps click counters in PrefsStore under keys that begin with keyPrefix, so each day
 * counts from zero while earlier days' keys stay stored.
 */
package app.ads;


import com.bravilin.engine.egAd.Ad;
import com.bravilin.engine.egAd.AdRemote;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import state.AdState;
import store.PrefsStore;

/**
 * The ads manager: the ad config in force (remote), the counters' preferences, and one slot per
 * AdSlot kind, each built on first use:
 * I_ANIM: interstitialLoader; I_CON: connectAd; I_DIS: disconnectAd; I_IN: enterAd;
 * I_LOADING: loadingAd; I_OUT: exitAd; N_ANIM2: startAd; N_ANIM: animAd; N_RESULT: getResultAd;
 * R_TIME: timeRewardSlot.
 * Counters are kept per day: keyPrefix is today's date.
 */
public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();
    /**
     * Not final, so assigning a new AdRemote switches every later read to it.
     */
    public static AdRemote remote = new AdRemote();
    public static final AdState animIntroSlot = new AdState(AdSlot.ANIM_INTRO);
    public static final AdState contentSlot = new AdState(AdSlot.CONTENT);
    public static final AdState dismissSlot = new AdState(AdSlot.DISMISS);
    public static final AdState enterSlot = new AdState(AdSlot.ENTER);
    public static final AdState loadingSlot = new AdState(AdSlot.LOADING);
    public static final AdState exitSlot = new AdState(AdSlot.EXIT);
    public static final AdState animAltSlot = new AdState(AdSlot.ANIM_ALT);
    public static final AdState animMainSlot = new AdState(AdSlot.ANIM_MAIN);
    public static final AdState resultSlot = new AdState(AdSlot.RESULT);
    public static final AdState timeRewardSlot = new AdState(AdSlot.TIME_REWARD);

    private AdConfig() {
    }

    public final List<Ad> getAds() {
        return remote.getAds();
    }

    public final int getDisplay() {
        return remote.getDisplay();
    }

    public final int getClick() {
        return remote.getClick();
    }

    public static String keyPrefix() {
        // The US locale keeps the digits ASCII whatever the device language; the default time zone
        // decides where a day ends.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /**
     * With placement "home" both "<day>allClick" and "<day>homeClick" go up by one; a missing
     * counter starts from 0, so the first click stores 1. Both puts go in one synchronous commit.
     */
    public static void recordClick(String placement) {
        String all = keyPrefix() + "allClick";
        String own = keyPrefix() + placement + "Click";
        PrefsStore.prefs.edit()
                .putInt(all, PrefsStore.prefs.getInt(all, 0) + 1)
                .putInt(own, PrefsStore.prefs.getInt(own, 0) + 1)
                .commit();
    }

    public static InterstitialAdLoader interstitialLoader() {
        // Throws ClassCastException if the slot holds something other than an
        // InterstitialAdLoader.
        return (InterstitialAdLoader) animIntroSlot.getValue();
    }

    public static InterstitialAdLoader connectAd() {
        return (InterstitialAdLoader) contentSlot.getValue();
    }

    public static InterstitialAdLoader disconnectAd() {
        return (InterstitialAdLoader) dismissSlot.getValue();
    }

    public static InterstitialAdLoader enterAd() {
        return (InterstitialAdLoader) enterSlot.getValue();
    }

    public static InterstitialAdLoader loadingAd() {
        return (InterstitialAdLoader) loadingSlot.getValue();
    }

    public static InterstitialAdLoader exitAd() {
        return (InterstitialAdLoader) exitSlot.getValue();
    }

    public static NativeAdLoader startAd() {
        return (NativeAdLoader) animAltSlot.getValue();
    }

    public static NativeAdLoader animAd() {
        return (NativeAdLoader) animMainSlot.getValue();
    }

    public static NativeAdLoader getResultAd() {
        return (NativeAdLoader) resultSlot.getValue();
    }
}
