/*
 * Connect or disconnect transition screen. It picks its branch from TimerState.phase, starts the
 * matching ActionDispatcher against its lifecycle, runs a scanning animation, and loads and shows
 * ads from AdConfig. The constructor only builds AdState holders, whose values are fetched through
 * getValue() in onAfterInit and initViews and cast to the type each use expects. observeData ties
 * the anim ad's status LiveData to this activity's lifecycle.
 */
package com.bravilin.engine.pages;

import app.startup.ActivityCallback;

import android.animation.ObjectAnimator;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bravilin.engine.R;

import app.main.BaseActivity;

import app.screens.AnimActivityLambda;
import app.screens.AnimBindingInflater;
import app.screens.FunctionObserver;

import actions.ActionDispatcher;

import app.ads.AdConfig;

import app.countdown.CountdownPhase;
import app.countdown.TimerState;

import app.ui.binding.AnimActivityBinding;

import state.AdState;

public final class AnimActivity extends BaseActivity {

    public final AdState scanAnimatorLazy;

    public final AdState connectPageLazy;
    public final AdState disconnectPageLazy;

    public AnimActivity() {
        super(AnimBindingInflater.INSTANCE);

        // Each holder wraps an AnimActivityLambda bound to this activity with its own selector
        // number; where getValue() is read, the scan holder is cast to ObjectAnimator and the
        // other two to ActionDispatcher.
        AdState connectPage = new AdState(new AnimActivityLambda(this,4));
        this.connectPageLazy = connectPage;
        AdState disconnectPage = new AdState(new AnimActivityLambda(this,2));
        this.disconnectPageLazy = disconnectPage;
        AdState scanAnimator = new AdState(new AnimActivityLambda(this,0));
        this.scanAnimatorLazy = scanAnimator;
    }

    @Override
    public final void onAfterInit() {
        LifecycleRegistry owner= this.lifecycleRegistry;
        // Only CON takes the connect branch; BLANK or any other phase is treated as disconnecting.
        if (TimerState.phase == CountdownPhase.CON) {
            AdConfig.connectAd().load();
            ((ActionDispatcher)this.connectPageLazy.getValue()).start(owner);
            ((AnimActivityBinding) getMainBinding()).toolbar.setTitle("Connecting");
        } else {
            AdConfig.disconnectAd().load();
            ((ActionDispatcher)this.disconnectPageLazy.getValue()).start(owner);
            ((AnimActivityBinding) getMainBinding()).toolbar.setTitle("Disconnecting");
        }

        // The exit and anim ads load in both branches, and the anim ad is shown right after its
        // load call.
        AdConfig.exitAd().load();
        AdConfig.animAd().load();
        AdConfig.animAd().show();
    }

    @Override
    public final void initViews() {
        ((AnimActivityBinding) this.getMainBinding()).animView.setImageResource(R.mipmap.ic_scanning2);
        ((ObjectAnimator)this.scanAnimatorLazy.getValue()).start();
    }

    @Override
    public final void observeData() {
        super.observeData();
        // LiveData delivers to this observer only while the activity is at least started, and
        // removes it on destroy.
        MutableLiveData vm = AdConfig.animAd().status;
        LifecycleOwner lifecycleOwner = this;
        FunctionObserver observer = new FunctionObserver(0, new ActivityCallback(1, this));
        vm.observe(lifecycleOwner, observer);
    }

    /**
     * Overrides the BaseActivity hook with an empty body, so this screen takes no action there.
     */
    @Override
    public final void finishIfRootHidden() {
    }
}
