/*
 * Loads and shows interstitial ads for one placement name. requestAd asks the base class for the
 * next load ID and starts an asynchronous load, passing the callback the countdown state read at
 * request time. show first applies a user-level gate. It then shows this loader's own ad, or
 * borrows a ready ad from the shared AdConfig slots in a fixed order. showLoaded attaches a close
 * listener through the ad's remote manager before showing.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.LoadedInterstitial;
import com.bravilin.engine.base.EgApp;

import app.functions.AdCallback;
import client.ContentCallbackAdapter;
import client.RemoteAdManager;
import core.AdListenerWrapper;
import core.AdRequest;
import app.countdown.CountdownHelper;
import app.countdown.TimerState;
import log.AdLog;
import appopen.AdObject;
import app.main.UserPrefs;
import state.AdState;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdLoader extends AdSlotBase {
    public final String placement;

    public InterstitialAdLoader(String placement) {
        super(AdObject.class, placement);
        this.placement = placement;
    }

    @Override
    public final void requestAd() {
        // enabled is cleared before choosing an ID, so it stays false whenever nextLoadIp has no
        // ID left and returns null.
        enabled = false;
        String loadIp = nextLoadIp();
        if (loadIp == null) {
            enabled = false;
            return;
        }
        enabled = true;
        // The countdown flag and label are read now and stored in the load callback, so later
        // changes to CountdownHelper do not affect this load.
        final boolean startTimer = CountdownHelper.isEnabled();
        final String activityLabel = CountdownHelper.label;
        final EgApp sdkEnv = EgApp.instance();
        AdRequest adRequest = new AdRequest();
        AdObject.load(sdkEnv, loadIp, new AdListenerWrapper(adRequest), new AdLoadCallback(this, startTimer, activityLabel, loadIp));
    }

    public final void show(Activity activity, AdCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The timer flag is cleared before any branch, so it is off even when no ad ends up being
        // shown.
        TimerState.active = false;
        // If the current ad's level fails the user check, the callback runs at once and no ad is
        // shown.
        if (!UserPrefs.checkLevel(currentAd.getLevel())) {
            callback.invoke();
            return;
        }
        if (loadedAd == null) {
            // The exit slot is checked first, then the interstitial, loading, connect, disconnect
            // and enter slots. The chosen slot is shown with fromCache set to true.
            AdState adState = AdConfig.exitSlot;
            // Nothing loaded here: fall back to the first slot that has an ad ready.
            InterstitialAdLoader slot = null;
            if (((InterstitialAdLoader) adState.getValue()).isLoaded()) {
                slot = (InterstitialAdLoader) adState.getValue();
            } else if (AdConfig.interstitialLoader().isLoaded()) {
                slot = AdConfig.interstitialLoader();
            } else if (AdConfig.loadingAd().isLoaded()) {
                slot = AdConfig.loadingAd();
            } else if (AdConfig.connectAd().isLoaded()) {
                slot = AdConfig.connectAd();
            } else if (AdConfig.disconnectAd().isLoaded()) {
                slot = AdConfig.disconnectAd();
            } else if (AdConfig.enterAd().isLoaded()) {
                slot = AdConfig.enterAd();
            }
            // With no slot ready, the callback runs right away so the caller can continue without
            // an ad.
            if (slot == null) {
                callback.invoke();
            } else {
                slot.showLoaded(activity, callback, true);
            }
            return;
        }
        showLoaded(activity, callback, false);
    }

    public final void showLoaded(final Activity activity, final AdCallback callback, final boolean fromCache) {
        // loadedAd is read once here. When it is null, the callback runs instead of showing
        // anything.
        Object local = loadedAd;
        if (local == null) {
            callback.invoke();
            return;
        }
        final AdObject ad = (AdObject) local;
        // The close listener is given the caller's callback and the fromCache flag.
        AdCloseListener closeListener = new AdCloseListener(this, callback, fromCache);
        LoadedInterstitial adImpl = (LoadedInterstitial) ad;
        try {
            // Never taken; lets the RemoteException handler below compile.
            if (false) {
                throw (RemoteException) null;
            }
            RemoteAdManager manager = adImpl.remote;
            // The content callback is attached only when the remote manager exists. A
            // RemoteException is logged and the ad is still shown.
            if (manager != null) {
                manager.setContentCallback(new ContentCallbackAdapter(closeListener));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
        // loadedAd is read again here, so the ad shown is whatever the field holds at this point,
        // and nothing is shown if it is now null.
        AdObject ad2 = (AdObject) loadedAd;
        if (ad2 != null) {
            ad2.show(activity);
        }
    }
}
