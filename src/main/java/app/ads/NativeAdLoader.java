/*
 * A slot loads one native ad through requestAd and announces it by setting status to loadTime;
 * show repeats that announcement for a cached ad. showBanner replaces whatever the container held
 * with the cached ad and keeps it in shownAd so removeAd can destroy it later. It also registers a
 * one-shot observer that may clear the container on the first pause.
 */
package app.ads;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bravilin.engine.base.EgApp;

import adsapi.AdLoadError;
import adsapi.NativeAd;
import app.countdown.CountdownHelper;
import core.AdListenerWrapper;
import core.AdRequest;
import listeners.OnPaidListener;
import loading.LoadCallback;

/**
 * A native ad slot. A loaded ad sets status (its load time) so the page's observer can place it;
 * showBanner puts the ad into a container, counts the show and, if asked, takes it down when the
 * page pauses.
 */
public final class NativeAdLoader extends AdSlotBase {
    private NativeAd shownAd;

    public NativeAdLoader(String tag) {
        super(NativeAd.class, tag);
    }

    @Override
    public final void requestAd() {
        // Cleared before the lookup, so the slot reads as disabled when no ad unit id is left.
        enabled = false;
        String adUnitId = nextLoadIp();
        if (adUnitId == null) {
            return;
        }
        enabled = true;
        // The countdown state and label are captured now, at request time, not when the ad
        // arrives.
        AdRequestCallback delivery = new AdRequestCallback(this, CountdownHelper.isEnabled(), CountdownHelper.label, adUnitId);
        NativeAd.load(EgApp.instance(), adUnitId, new AdListenerWrapper(new AdRequest()), new LoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                delivery.onAdLoaded(ad);
                // Set only after delivery has handled the ad, so observers of status react after
                // that handling.
                status.setValue(loadTime);
            }

            @Override
            public void onAdFailedToLoad(AdLoadError error) {
                delivery.onAdFailedToLoad(error);
            }
        });
    }

    /** Publishes a cached ad again, so that an observer that came late places it. */
    public final void show() {
        if (loadedAd != null) {
            status.setValue(loadTime);
        }
    }

    public final void showBanner(Lifecycle lifecycle, LinearLayout container, boolean removeOnPause) {
        NativeAd ad = (NativeAd) loadedAd;
        if (ad == null) {
            return;
        }
        // Clears the container and destroys the previously shown ad first, so a container holds at
        // most one ad view.
        removeAd(container);
        ad.setOnPaidEventListener(new OnPaidListener(21, this));
        container.addView(ad.createView(container.getContext()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        shownAd = ad;
        recordShow();
        // Registered even when removeOnPause is false, so the observer still unregisters itself on
        // the first pause.
        lifecycle.addObserver(new RemoveOnPauseObserver(lifecycle, removeOnPause, this, container));
    }

    public final void removeAd(LinearLayout container) {
        // Removes every child of the container, not only the ad view.
        container.removeAllViews();
        if (shownAd != null) {
            shownAd.destroy();
            // Nulling after destroy means a second call destroys nothing.
            shownAd = null;
        }
    }

    static final class RemoveOnPauseObserver implements LifecycleEventObserver {
        public final Lifecycle owner;
        public final boolean removeOnPause;
        public final NativeAdLoader holder;
        public final LinearLayout container;

        RemoveOnPauseObserver(Lifecycle owner, boolean removeOnPause, NativeAdLoader holder, LinearLayout container) {
            this.owner = owner;
            this.removeOnPause = removeOnPause;
            this.holder = holder;
            this.container = container;
        }

        @Override
        public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // Acts once: the observer unregisters itself on the first pause, so later pause events
            // for this owner never reach it.
            if (event == Lifecycle.Event.ON_PAUSE) {
                this.owner.removeObserver(this);
                // When removeOnPause is false, the ad stays in the container after the pause.
                if (this.removeOnPause) {
                    this.holder.removeAd(this.container);
                }
            }

        }
    }
}
