/*
 * Bundles the intro page's steps into one class that picks its work by mode. The no-argument call
 * has three outcomes: mode 1 builds an ActionDispatcher whose ticks go to a mode-3 instance, mode
 * 2 builds a spinning animator, and any other mode opens the anim page. The two-argument call is
 * that tick. When a tick reports finished, the intro interstitial is shown with a mode-4 instance
 * as its close callback. Closing the ad therefore reaches the default branch and opens the anim
 * page.
 */
package app.screens;

import android.animation.ObjectAnimator;

import com.bravilin.engine.pages.AnimActivity;
import com.bravilin.engine.pages.AnimStartActivity;

import actions.ActionDispatcher;
import app.ads.AdConfig;
import app.ads.InterstitialAdLoader;
import app.functions.AdBase;
import app.functions.AdCallback;
import app.functions.BinaryFunction;
import app.ui.binding.AnimActivityBinding;
import kotlin.Unit;
import android.animation.ValueAnimator;

/**
 * AnimStart's steps. Mode 1 builds the timer that waits for the intro interstitial; mode 2 the
 * spinner; mode 3 is the timer's tick, which at the end shows the ad; mode 4 opens the anim page.
 */
public final class AnimStartActivityLambda extends AdBase implements AdCallback, BinaryFunction {
    public final AnimStartActivity activity;
    public final int mode;

    public AnimStartActivityLambda(AnimStartActivity activity, int mode) {
        super(0);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 1:
                return new ActionDispatcher(0, 3, AdRemoteCheck.variant2, new AnimStartActivityLambda(activity, 3));
            case 2: {
                ObjectAnimator rotation = ObjectAnimator.ofFloat(
                        ((AnimActivityBinding) activity.getMainBinding()).animView, "rotation", 0.0f, 360.0f);
                // One full turn every 800 ms, repeated without end; the caller starts the animator
                // and must cancel it.
                rotation.setDuration(800L);
                rotation.setRepeatCount(ValueAnimator.INFINITE);
                return rotation;
            }
            // Every mode other than 1 and 2 lands here, which is how the mode-4 ad callback opens
            // the anim page.
            default:
                activity.navigateTo(AnimActivity.class, true);
                return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke(Object progress, Object finished) {
        // Progress is ignored; only the finishing tick shows the ad.
        if ((Boolean) finished) {
            ((InterstitialAdLoader) AdConfig.animIntroSlot.getValue())
                    .show(activity.getContext(), new AnimStartActivityLambda(activity, 4));
        }
        return Unit.INSTANCE;
    }
}
