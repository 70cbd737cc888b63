package com.bravilin.engine.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import coroutines.CoroutineLauncher;

import app.main.BaseActivity;
import app.main.OnResumeTask;

import scopes.LifecycleScopes;

public final class EgActivity$onInitEvent$2 implements LifecycleEventObserver{
    public final BaseActivity activity;

    public EgActivity$onInitEvent$2(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Fires on every resume, not just the first, so OnResumeTask is launched again each time
        // the activity returns to the foreground.
        if (event == Lifecycle.Event.ON_RESUME) {
            BaseActivity activity = this.activity;
            CoroutineLauncher.launch(LifecycleScopes.coroutineScopeOf(activity.lifecycleRegistry), null, new OnResumeTask(activity, null), 3);
        }

    }
}
