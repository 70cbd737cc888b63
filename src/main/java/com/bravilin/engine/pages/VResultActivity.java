/*
 * Shows the result of a countdown run. initViews picks the success or failure look from
 * CountdownHelper.isEnabled(), then starts the successAnimator AnimatorSet in either case.
 * observeData runs the base observers first. It then adds two observers on CountdownHelper's clock
 * and one on the result ad's status, and sets click handlers on the toolbar, the fail layout and
 * the two add buttons. onAfterInit resets TimerState.phase to BLANK and then calls load and show
 * on the result ad.
 */
package com.bravilin.engine.pages;

import handlers.ClickHandler;

import android.animation.AnimatorSet;

import androidx.lifecycle.MutableLiveData;

import com.bravilin.engine.R;

import app.main.BaseActivity;

import actions.ActionDispatcher;

import app.ui.binding.DetailBinding;

import app.ads.AdConfig;

import app.countdown.CountdownHelper;
import app.countdown.CountdownPhase;
import app.countdown.TimerState;

import app.screens.FunctionObserver;
import app.screens.VResultBindingInflater;
import app.screens.AdRemoteCheck;
import app.screens.VResultAdLambda;
import app.screens.ResultStepAction;
import app.screens.ResultAdAction;

import state.AdState;
import android.view.View;

public final class VResultActivity extends BaseActivity {

    /**
     * initViews casts getValue() to AnimatorSet, so this ResultStepAction must produce one.
     */
    public final AdState successAnimator =
        new AdState(new ResultStepAction(this, 0));

    public final ResultAdAction adCallbackHandler =
        new ResultAdAction(this, 0);

    public VResultActivity() {
        super(VResultBindingInflater.INSTANCE);
    }

    @Override
    public void observeData() {
        super.observeData();
        // The observers are registered with this activity as LifecycleOwner. LiveData therefore
        // delivers to them only while the activity is at least started, and removes them when it
        // is destroyed.
        MutableLiveData clock =
            CountdownHelper.getClock();
        ResultAdAction lambda =
            new ResultAdAction(this, 1);
        clock.observe(this,
            new FunctionObserver(3, lambda));
        ((DetailBinding) this.getMainBinding())
            .toolbar.setNavigationOnClickListener(
                new ClickHandler(9, this));
        // This is a second observer on the LiveData from getClock(), separate from the first. It
        // wraps a different ResultAdAction variant.
        CountdownHelper.getClock()
            .observe(this,
                new FunctionObserver(3, new ResultAdAction(this, 2)));
        ((DetailBinding) this.getMainBinding()).layoutFail.setOnClickListener(
            new ClickHandler(6, new ResultStepAction(this, 3)));
        ((DetailBinding) this.getMainBinding()).btnAdd10.setOnClickListener(
            new ClickHandler(6, new ResultStepAction(this, 6)));
        ((DetailBinding) this.getMainBinding()).btnAdd30.setOnClickListener(
            new ClickHandler(6, new ResultStepAction(this, 9)));
        // Status changes of the result ad go to a fourth ResultAdAction variant, again only while
        // this activity is active.
        AdConfig.getResultAd()
            .status
            .observe(this,
                new FunctionObserver(
                    3, new ResultAdAction(this, 3)));
    }

    @Override
    public void onAfterInit() {
        // Each time this screen initializes, the phase goes back to BLANK. WelcomeActivity only
        // moves the phase from BLANK to CON, so this reset lets that switch happen again.
        TimerState.phase = CountdownPhase.BLANK;
        AdConfig.getResultAd().load();
        AdConfig.getResultAd().show();
    }

    @Override
    public void initViews() {
        // When enabled, the success icon, text and content layout are shown and the stop runnable
        // is rescheduled. Otherwise the failure icon, text and the clickable fail layout are
        // shown.
        if (CountdownHelper.isEnabled()) {
            ((DetailBinding) this.getMainBinding()).resultIcon.setImageResource(
                R.mipmap.ic_img_s);
            ((DetailBinding) this.getMainBinding()).statusText.setText(
                "Succeeded!");
            ((DetailBinding) this.getMainBinding()).contentLayout.setVisibility(View.VISIBLE);
            // Removing the callback first leaves only one pending stopRunnable, so repeated
            // initViews calls don't queue several. The one left runs about 1000 ms later on the
            // shared handler.
            CountdownHelper.handler.removeCallbacks(
                CountdownHelper.stopRunnable);
            CountdownHelper.handler.postDelayed(
                CountdownHelper.stopRunnable,
                1000L);
        } else {
            ((DetailBinding) this.getMainBinding()).resultIcon.setImageResource(
                R.mipmap.ic_img_f);
            ((DetailBinding) this.getMainBinding()).statusText.setText(
                "Disconnected!");
            ((DetailBinding) this.getMainBinding()).layoutFail.setVisibility(View.VISIBLE);
        }
        ((AnimatorSet) this.successAnimator.getValue()).start();
    }

    @Override
    public void finishIfRootHidden() {
        // The same dispatcher pattern as the other screens, here with AdRemoteCheck.variant10 and
        // a VResultAdLambda holding this activity.
        new ActionDispatcher(0, 3,
                AdRemoteCheck.variant10, new VResultAdLambda(this, 0))
            .start(getLifecycle());
    }

}
