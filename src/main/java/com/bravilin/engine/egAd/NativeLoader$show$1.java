package com.bravilin.engine.egAd;

import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ads.AdController;

public final class NativeLoader$show$1 implements LifecycleEventObserver {
    public final Lifecycle owner;
    public final boolean removeOnPause;
    public final AdController holder;
    public final LinearLayout container;

    public NativeLoader$show$1(Lifecycle owner, boolean removeOnPause, AdController holder, LinearLayout container) {
        this.owner = owner;
        this.removeOnPause = removeOnPause;
        this.holder = holder;
        this.container = container;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Acts once: the observer unregisters itself on the first pause, so later pause events for
        // this owner never reach it.
        if (event == Lifecycle.Event.ON_PAUSE) {
            this.owner.removeObserver(this);
            // When removeOnPause is false, the ad stays in the container after the pause.
            if (this.removeOnPause) {
                this.holder.removeAd(this.container);
            }
        }

    }
}
