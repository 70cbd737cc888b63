/*
 * Bundles three kinds of work for AnimActivity behind one callback type, chosen by variant:
 * building an endless rotation animator for the binding's animView, moving to VResultActivity, and
 * building an ActionDispatcher that pairs an AdRemoteCheck with a ProgressListener. invoke returns
 * a different type for each kind, so the caller must know which variant it holds before using the
 * result.
 */
package app.screens;

import android.animation.ObjectAnimator;

import app.main.BaseActivity;
import app.ui.binding.AnimActivityBinding;
import com.bravilin.engine.pages.AnimActivity;
import com.bravilin.engine.pages.VResultActivity;
import app.functions.AdCallback;
import app.functions.AdBase;
import actions.ActionDispatcher;
import kotlin.Unit;
import android.animation.ValueAnimator;

public final class AnimActivityLambda extends AdBase implements AdCallback {
    public final AnimActivity activity;
    public final int variant;

    public AnimActivityLambda(AnimActivity animActivity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = animActivity;
    }

    @Override // app.callbacks.AdCallback
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BaseActivity baseActivity = this.activity;
        int variant = this.variant;
        switch (variant) {
            case 0:
                // Endless full-turn rotation
                ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(((AnimActivityBinding) baseActivity.getMainBinding()).animView, "rotation", 0.0f, 360.0f).setDuration(800L);
                // It keeps rotating. With the default restart mode, each 800 ms turn starts again
                // at 0 degrees.
                rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
                // Returned unstarted, so starting and cancelling it is left to the caller.
                return rotationAnimator;
            case 1:
                // Here variant is always 1, so case 1 runs; both branches navigate the same way.
                switch (variant) {
                    case 1:
                        baseActivity.navigateTo(VResultActivity.class, true);
                        return unit;
                    default:
                        baseActivity.navigateTo(VResultActivity.class, true);
                        return unit;
                }
            case 2:
                return createAnimation();
            case 3:
                // Here variant is always 3, so the default branch runs, with the same navigation
                // as variant 1.
                switch (variant) {
                    case 1:
                        baseActivity.navigateTo(VResultActivity.class, true);
                        return unit;
                    default:
                        baseActivity.navigateTo(VResultActivity.class, true);
                        return unit;
                }
            // Any variant outside 0 to 3 builds the same dispatcher that createAnimation gives
            // every variant except 2.
            default:
                return createAnimation();
        }
    }

    /**
     * Variant 2 pairs AdRemoteCheck.variant0, the disconnectAd check, with a ProgressListener
     * built with 0. Any other variant that reaches here pairs variant1, the connectAd check, with
     * a listener built with 1.
     */
    public final ActionDispatcher createAnimation() {
        switch (this.variant) {
            case 2:
                return new ActionDispatcher(0, AdRemoteCheck.variant0, new ProgressListener(this.activity, 0), 3);
            default:
                return new ActionDispatcher(0, AdRemoteCheck.variant1, new ProgressListener(this.activity, 1), 3);
        }
    }
}
