/*
 * Start-up loading screen that uses the same binding inflater as AnimActivity. It runs a loading
 * animation under the title Init, loads the intro interstitial from AdConfig.animIntroSlot, starts
 * its ActionDispatcher against the lifecycle, and loads then shows the start ad, whose status
 * LiveData it observes.
 */
package com.bravilin.engine.pages;

import app.startup.ActivityCallback;

import android.animation.ObjectAnimator;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import app.main.BaseActivity;

import actions.ActionDispatcher;

import app.ui.binding.AnimActivityBinding;

import app.ads.AdConfig;
import app.ads.InterstitialAdLoader;

import app.screens.AnimBindingInflater;
import app.screens.AnimStartActivityLambda;
import app.screens.FunctionObserver;

import state.AdState;

public final class AnimStartActivity extends BaseActivity {

    public final AdState connectPageLazy;
    public final AdState loadingAnimatorLazy;

    public AnimStartActivity() {
        super(AnimBindingInflater.INSTANCE);

        // AnimStartActivityLambda selectors 1 and 2 back the dispatcher and animator holders,
        // which are later read through getValue() and cast.
        AdState connectPage = new AdState(new AnimStartActivityLambda(this,1));
        this.connectPageLazy = connectPage;
        AdState loadingAnimator = new AdState(new AnimStartActivityLambda(this,2));
        this.loadingAnimatorLazy = loadingAnimator;
    }

    @Override
    public final void onAfterInit() {
        ((InterstitialAdLoader)AdConfig.animIntroSlot.getValue()).load();
        ((ActionDispatcher)this.connectPageLazy.getValue()).start(this.lifecycleRegistry);
        // show() follows load() immediately, with no wait for the load in between.
        AdConfig.startAd().load();
        AdConfig.startAd().show();
    }

    @Override
    public final void initViews() {
        ((ObjectAnimator)this.loadingAnimatorLazy.getValue()).start();
        ((AnimActivityBinding) this.getMainBinding()).toolbar.setTitle("Init");
    }

    @Override
    public final void observeData() {
        super.observeData();
        MutableLiveData vm = AdConfig.startAd().status;
        LifecycleOwner lifecycleOwner = this;
        // The observer wraps ActivityCallback with selector 2 for this screen, where AnimActivity
        // uses 1, and delivery is bound to this activity's lifecycle.
        FunctionObserver observer = new FunctionObserver(1, new ActivityCallback(2, this));
        vm.observe(lifecycleOwner, observer);
    }

    /**
     * Empty override, so nothing happens here for this screen.
     */
    @Override
    public final void finishIfRootHidden() {
    }
}
