package app.ads;

import android.os.RemoteException;

import adsapi.FullScreenCallback;
import appopen.AdObject;
import binder.PaidEventListenerWrapper;
import binder.RemoteAd;
import app.functions.AdCallback;
import com.google.android.gms.internal.ads.LoadedInterstitial;
import app.countdown.TimerState;
import errors.ShowError;
import listeners.OnPaidListener;
import log.AdLog;

/**
 * Full-screen callback for a slot: records shows and clicks, attaches the
 * paid-event listener when the ad is shown and notifies the caller when it closes.
 */
public final class AdCloseListener extends FullScreenCallback {
    public final InterstitialAdLoader slot;
    public final AdCallback callback;
    public final boolean prepareNext;
    public AdCloseListener(InterstitialAdLoader slot, AdCallback callback, boolean prepareNext) {
        this.slot = slot;
        this.callback = callback;
        this.prepareNext = prepareNext;
    }

    @Override
    public void onAdDismissed() {
        // if in countdown mode skip
        if (TimerState.active) return;
        // While TimerState.active is set, a dismissal never reaches the caller.
        this.callback.invoke();
    }

    @Override
    public void onAdShowed() {
        // Attach the paid-event listener to the loaded ad
        AdObject adObj = (AdObject) slot.loadedAd;
        // This must run before recordShow, because recordShow clears loadedAd.
        if (adObj != null) {
            final InterstitialAdLoader parent = slot;
            OnPaidListener callback = new OnPaidListener(21, parent);
            LoadedInterstitial ad = (LoadedInterstitial) adObj;
            try {
                RemoteAd ctrl = ad.remote;
                if (ctrl != null) {
                    ctrl.setPaidEventListener(new PaidEventListenerWrapper(callback));
                }
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            }
        }
        // record show
        slot.recordShow();
        // recordShow has already cleared the cache, so load can start a new one. The enabled
        // flag stops a second one if recordShow already started a load.
        if (prepareNext) {
            slot.load();
        }
    }

    @Override
    public void onAdImpression() { }

    @Override
    public void onAdClicked() {
        // record a click for this placement
        AdConfig.recordClick(this.slot.placement);
    }

    @Override
    public void onAdFailedToShow(ShowError error) {
        this.callback.invoke();
        // The caller is notified first. The ad is then dropped, so the next load fetches a new
        // one.
        this.slot.loadedAd = null;
    }
}
