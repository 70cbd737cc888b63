package com.bravilin.engine.base.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import actions.ActionDispatcher;

public final class BaseTimer$start$1 implements LifecycleEventObserver {
    public final ActionDispatcher timer;

    public BaseTimer$start$1(ActionDispatcher timer) {
        this.timer = timer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only a pause cancels the pending tick; this observer never reposts it, so ticking
        // resumes only if start is called again.
        if (event == Lifecycle.Event.ON_PAUSE) {
            this.timer.handler.removeCallbacks(this.timer.tickRunnable);
        }

    }
}
