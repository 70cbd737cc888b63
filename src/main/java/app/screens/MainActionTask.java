/*
 * One callback class whose behaviour depends on a mode fixed at construction. invoke() returns an
 * unstarted rotation animator for mode 0. For mode 2 and any value outside 0 to 18 it returns a
 * new ActionDispatcher. Every other mode runs a side effect on the main activity through
 * navigate() and returns Unit. Modes 10 and 13 create further instances (8/9 and 11/12) and hand
 * them to AdLoader.load, so one task chains into others that show or hide the root layout.
 */
package app.screens;

import android.animation.ObjectAnimator;

import com.bravilin.engine.pages.AnimStartActivity;
import com.bravilin.engine.pages.MainActivity;
import com.bravilin.engine.pages.MenuActivity;
import com.bravilin.engine.pages.ServersActivity;
import com.bravilin.engine.pages.VResultActivity;

import actions.ActionDispatcher;
import app.ads.AdConfig;
import app.functions.AdBase;
import kotlin.Unit;
import app.countdown.CountdownHelper;
import app.functions.AdCallback;
import app.loader.AdLoader;
import app.ui.binding.ContentBinding;
import android.animation.ValueAnimator;

public final class MainActionTask extends AdBase implements AdCallback {

    /**
     * The same value is switched on in invoke(), createAction() and navigate(). A mode added to
     * navigate() also needs a case in invoke() that routes it there.
     */
    public final int mode;

    public MainActionTask(MainActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit u = Unit.INSTANCE;
        // Modes 1 and 3 to 18 call navigate(), which switches on the mode again to pick the actual
        // effect.
        switch (this.mode) {
            case 0: {

                // Endless full-turn rotation of the spinner view
                ObjectAnimator rotation = ObjectAnimator.ofFloat(((ContentBinding) this.activity.getMainBinding()).spinnerView, "rotation", new float[]{0.0f, 360.0f});
                // The animator is only built here, not started, so the caller must start and
                // cancel it. Each 800 ms turn repeats until cancelled.
                rotation.setDuration(800L);
                rotation.setRepeatCount(ValueAnimator.INFINITE);
                return rotation;
            }
            case 1: {
                navigate();
                return u;
            }
            case 16: {
                navigate();
                return u;
            }
            case 17: {
                navigate();
                return u;
            }
            case 2: {
                return createAction();
            }
            case 15: {
                navigate();
                return u;
            }
            case 7: {
                navigate();
                return u;
            }
            case 6: {
                navigate();
                return u;
            }
            case 18: {
                navigate();
                return u;
            }
            case 5: {
                navigate();
                return u;
            }
            case 4: {
                navigate();
                return u;
            }
            case 3: {
                navigate();
                return u;
            }
            case 12: {
                navigate();
                return u;
            }
            case 11: {
                navigate();
                return u;
            }
            case 10: {
                navigate();
                return u;
            }
            case 9: {
                navigate();
                return u;
            }
            case 8: {
                navigate();
                return u;
            }
            case 14: {
                navigate();
                return u;
            }
            case 13: {
                navigate();
                return u;
            }
            default: {
                return createAction();
            }
        }
    }

    /**
     * Builds, but does not start, a dispatcher. Mode 2 gets variant4 with lambda mode 0, and every
     * other mode gets variant7 with lambda mode 2. Called from invoke(), the second branch is
     * reached only for modes outside 0 to 18.
     */
    public final ActionDispatcher createAction() {
        int mode = this.mode;
        MainActivity mainActivity = this.activity;

        switch (mode) {
            case 2: {
                return new ActionDispatcher(0, AdRemoteCheck.variant4, new MainActivityAdLambda(mainActivity, 0), 3);
            }

            default: {
                return new ActionDispatcher(0, AdRemoteCheck.variant7, new MainActivityAdLambda(mainActivity, 2), 3);
            }
        }
    }

    /**
     * Any mode without its own case falls to the default navigation to VResultActivity. This
     * includes 18, and also 0 and 2 when called directly.
     */
    public final void navigate() {
        int mode = this.mode;
        MainActivity mainActivity = this.activity;

        switch (mode) {
            case 14:
                mainActivity.toggleConnection();
                return;
            case 10:
                // Two fresh tasks are passed as callbacks: mode 8 shows the root layout and mode 9
                // hides it. Mode 13 does the same with 11 and 12 and a first argument of 30
                // instead of 10.
                AdLoader.load(10L, mainActivity, new MainActionTask(mainActivity, 8), new MainActionTask(mainActivity, 9),mainActivity.vpnPermissionCallback);
                return;
            case 13:
                AdLoader.load(30L, mainActivity, new MainActionTask(mainActivity, 11), new MainActionTask(mainActivity, 12),mainActivity.vpnPermissionCallback);
                return;
            case 8:
                mainActivity.showRootLayout();
                return;
            case 11:
                mainActivity.showRootLayout();
                return;
            case 16:
                mainActivity.showRootLayout();
                return;
            case 9:
                mainActivity.hideRootLayout();
                return;
            case 12:
                mainActivity.hideRootLayout();
                return;
            case 17:
                mainActivity.hideRootLayout();
                return;
            case 1:
                // The service is stopped before leaving. The default branch opens the same screen
                // without stopping it.
                CountdownHelper.stopService();
                mainActivity.navigateTo(VResultActivity.class, false);
                return;

            case 7:
                // The enter ad starts loading first. This is the only branch that starts a
                // dispatcher, here bound to the activity's lifecycle, rather than returning one.
                AdConfig.enterAd().load();
                new ActionDispatcher(0, 3, AdRemoteCheck.variant6, new MainActivityAdLambda(mainActivity, 1)).start(mainActivity.getLifecycle());
                return;

            case 6:
                mainActivity.navigateTo(ServersActivity.class, false);
                return;

            case 15:

                // Same call as mode 14.
                mainActivity.toggleConnection();
                return;
            case 5:
                mainActivity.navigateTo(MenuActivity.class, false);
                return;
            case 3:
                mainActivity.navigateTo(AnimStartActivity.class, false);
                return;
            case 4:
                mainActivity.navigateTo(AnimStartActivity.class, false);
                return;
            default:

                mainActivity.navigateTo(VResultActivity.class, false);
                return;
        }
    }
    /**
     * The activity that every mode acts on, for its binding, its layout and its navigation. It is
     * set once in the constructor.
     */
    public final MainActivity activity;

}
