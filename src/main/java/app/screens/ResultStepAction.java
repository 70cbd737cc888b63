/*
 * Zero-argument step whose index picks its work. Index 0 returns a scale-in AnimatorSet. Every
 * other index calls runAction, which switches on index again to finish, navigate, load ads, or
 * show or hide the root layout. Indexes 6 and default also create new instances as AdLoader
 * callbacks: 4 and 5 for index 6, 7 and 8 for the default, each pair calling showRootLayout and
 * hideRootLayout.
 */
package app.screens;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.bravilin.engine.pages.ServersActivity;
import com.bravilin.engine.pages.VResultActivity;

import app.ads.AdConfig;
import kotlin.Unit;
import app.functions.AdCallback;
import app.functions.AdBase;
import app.loader.AdLoader;
import app.ui.binding.DetailBinding;
import actions.ActionDispatcher;

public final class ResultStepAction extends AdBase implements AdCallback {

    /**
     * Chooses the branch in both invoke and runAction; fixed at construction.
     */
    public final int index;
    public final VResultActivity activity;

    public ResultStepAction(VResultActivity activity, int i) {
        super(0);
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Index 0 builds the scale-in animation; every other index runs its action.
        switch (index) {
            case 0:
                // Scales animView horizontally from 70% to full size; the vertical animator below
                // does the same so both axes grow together.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(
                        ((DetailBinding) activity.getMainBinding()).animView,
                        "scaleX",
                        0.7f,
                        1.0f);
                ofFloat.setDuration(1000L);

                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(
                        ((DetailBinding) activity.getMainBinding()).animView,
                        "scaleY",
                        0.7f,
                        1.0f);
                ofFloat2.setDuration(1000L);

                AnimatorSet animatorSet = new AnimatorSet();
                // The set's duration is applied to every child, here matching their own 1000 ms.
                animatorSet.setDuration(1000L);
                animatorSet.play(ofFloat).with(ofFloat2);
                // The set is returned without being started; the caller must start it.
                return animatorSet;

            // Cases 1 through 8 and default are identical; the real choice happens in runAction's
            // own switch.
            case 1:
                runAction();
                return Unit.INSTANCE;

            case 2:
                runAction();
                return Unit.INSTANCE;

            case 3:
                runAction();
                return Unit.INSTANCE;

            case 4:
                runAction();
                return Unit.INSTANCE;

            case 5:
                runAction();
                return Unit.INSTANCE;

            case 6:
                runAction();
                return Unit.INSTANCE;

            case 7:
                runAction();
                return Unit.INSTANCE;

            case 8:
                runAction();
                return Unit.INSTANCE;

            default:
                runAction();
                return Unit.INSTANCE;
        }
    }

    /**
     * The switch repeats invoke's index, so each index maps to one action; index 0 has no case of
     * its own here and would reach the default branch.
     */
    public final void runAction() {
        switch (index) {
            case 1: {
                activity.finish();
                break;
            }

            case 2: {
                activity.navigateTo(ServersActivity.class, true);
                break;
            }

            case 3: {
                // The enter ad load is requested before the dispatcher with variant11 and
                // VResultAdLambda mode 1 is started on the activity lifecycle.
                AdConfig.enterAd().load();

                ActionDispatcher dispatcher = new ActionDispatcher(
                        0,
                        3,
                        AdRemoteCheck.variant11,
                        new VResultAdLambda(activity, 1));
                dispatcher.start(activity.getLifecycle());
                break;
            }

            case 4: {
                activity.showRootLayout();
                break;
            }

            case 5: {
                activity.hideRootLayout();
                break;
            }

            case 6: {
                // Passes 10L with steps 4 (showRootLayout) and 5 (hideRootLayout) as the two
                // callbacks, plus the activity's adCallbackHandler.
                AdLoader.load(
                        10L,
                        activity,
                        new ResultStepAction(activity, 4),
                        new ResultStepAction(activity, 5),
                        activity.adCallbackHandler);
                break;
            }

            case 7: {
                activity.showRootLayout();
                break;
            }

            case 8: {
                activity.hideRootLayout();
                break;
            }

            default: {
                // Same call as index 6 but with 30L and steps 7 and 8, which also show and hide
                // the root layout.
                AdLoader.load(
                        30L,
                        activity,
                        new ResultStepAction(activity, 7),
                        new ResultStepAction(activity, 8),
                        activity.adCallbackHandler);
                break;
            }
        }
    }
}
