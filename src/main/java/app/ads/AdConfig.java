package app.ads;

import android.content.SharedPreferences;

import com.bravilin.engine.egAd.Ad;
import com.bravilin.engine.egAd.AdRemote;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import state.AdState;

/**
 * The ads manager: the ad config in force (remote), the counters' preferences, and one slot per
 * AdSlot kind, each built on first use. The pages reach the slots under several names:
 * I_ANIM: interstitialLoader, lazyInterstitial, getInterstitial, getInterstitialAd;
 * I_CON: connectAd, getConnectAd, secondaryInterstitial, getBanner, getBannerAd;
 * I_DIS: disconnectAd, getDisconnectAd, primaryInterstitial, getOpen, getAppOpenAd;
 * I_IN: overlayAd, getRemote, getController;
 * I_LOADING: extraAd, getReward, getRewardAd, getSplashAd;
 * I_OUT: resultAd, getRegistry, getRewardInter, cachedState;
 * N_ANIM2: startAd, getStartupAd, getNative; N_ANIM: animAd;
 * N_RESULT: getResultAd, getSharedController; R_TIME: lazyTimedReward.
 * Counters are kept per day: keyPrefix is today's date.
 */
public class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();
    public static AdRemote remote = new AdRemote();
    public static SharedPreferences prefs;

    public static final AdState interstitialLoader = new AdState(AdSlot.ANIM_INTRO);
    public static final AdState lazyInterstitial = interstitialLoader;
    public static final AdState contentSlot = new AdState(AdSlot.CONTENT);
    public static final AdState dismissSlot = new AdState(AdSlot.DISMISS);
    public static final AdState enterSlot = new AdState(AdSlot.ENTER);
    public static final AdState loadingSlot = new AdState(AdSlot.LOADING);
    public static final AdState cachedState = new AdState(AdSlot.EXIT);
    public static final AdState animAltSlot = new AdState(AdSlot.ANIM_ALT);
    public static final AdState animMainSlot = new AdState(AdSlot.ANIM_MAIN);
    public static final AdState resultSlot = new AdState(AdSlot.RESULT);
    public static final AdState lazyTimedReward = new AdState(AdSlot.TIME_REWARD);

    protected AdConfig() {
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
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static void recordClick(String placement) {
        String all = keyPrefix() + "allClick";
        String own = keyPrefix() + placement + "Click";
        prefs.edit()
                .putInt(all, prefs.getInt(all, 0) + 1)
                .putInt(own, prefs.getInt(own, 0) + 1)
                .commit();
    }

    public static InterstitialAdLoader interstitialLoader() {
        return (InterstitialAdLoader) interstitialLoader.getValue();
    }

    public static InterstitialAdLoader getInterstitial() {
        return interstitialLoader();
    }

    public static InterstitialAdLoader getInterstitialAd() {
        return interstitialLoader();
    }

    public static InterstitialAdLoader connectAd() {
        return (InterstitialAdLoader) contentSlot.getValue();
    }

    public static InterstitialAdLoader getConnectAd() {
        return connectAd();
    }

    public static InterstitialAdLoader secondaryInterstitial() {
        return connectAd();
    }

    public static InterstitialAdLoader getBanner() {
        return connectAd();
    }

    public static InterstitialAdLoader getBannerAd() {
        return connectAd();
    }

    public static InterstitialAdLoader bannerLoader() {
        return connectAd();
    }

    public static InterstitialAdLoader disconnectAd() {
        return (InterstitialAdLoader) dismissSlot.getValue();
    }

    public static InterstitialAdLoader getDisconnectAd() {
        return disconnectAd();
    }

    public static InterstitialAdLoader primaryInterstitial() {
        return disconnectAd();
    }

    public static InterstitialAdLoader getOpen() {
        return disconnectAd();
    }

    public static InterstitialAdLoader getAppOpenAd() {
        return disconnectAd();
    }

    public static InterstitialAdLoader nativeLoader() {
        return disconnectAd();
    }

    public static InterstitialAdLoader overlayAd() {
        return (InterstitialAdLoader) enterSlot.getValue();
    }

    public static InterstitialAdLoader getRemote() {
        return overlayAd();
    }

    public static InterstitialAdLoader getController() {
        return overlayAd();
    }

    public static InterstitialAdLoader timedLoader() {
        return overlayAd();
    }

    public static InterstitialAdLoader extraAd() {
        return (InterstitialAdLoader) loadingSlot.getValue();
    }

    public static InterstitialAdLoader getReward() {
        return extraAd();
    }

    public static InterstitialAdLoader getRewardAd() {
        return extraAd();
    }

    public static InterstitialAdLoader getSplashAd() {
        return extraAd();
    }

    public static InterstitialAdLoader rewardLoader() {
        return extraAd();
    }

    public static InterstitialAdLoader resultAd() {
        return (InterstitialAdLoader) cachedState.getValue();
    }

    public static InterstitialAdLoader getRegistry() {
        return resultAd();
    }

    public static InterstitialAdLoader getRewardInter() {
        return resultAd();
    }

    public static AdController startAd() {
        return (AdController) animAltSlot.getValue();
    }

    public static AdController getStartupAd() {
        return startAd();
    }

    public static AdController getNative() {
        return startAd();
    }

    public static AdController animAd() {
        return (AdController) animMainSlot.getValue();
    }

    public static AdController getResultAd() {
        return (AdController) resultSlot.getValue();
    }

    public static AdController getSharedController() {
        return getResultAd();
    }
}
