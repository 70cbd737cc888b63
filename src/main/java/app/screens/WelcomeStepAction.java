/*
 * Drives the welcome page by mode. With mode 1, the no-argument call builds an ActionDispatcher
 * whose ticks go to a mode-3 instance; with any other mode, it opens the main page. The
 * two-argument tick writes the progress as a percentage on the action button. Once finished, it
 * shows the loading ad with a mode-2 instance as its callback, so the main page opens after the ad
 * closes.
 */
package app.screens;

import com.bravilin.engine.pages.MainActivity;
import com.bravilin.engine.pages.WelcomeActivity;

import actions.ActionDispatcher;
import app.ads.AdConfig;
import app.functions.AdBase;
import app.functions.AdCallback;
import app.functions.BinaryFunction;
import app.ui.binding.SimpleTextBinding;
import kotlin.Unit;

/**
 * Welcome's steps. Mode 1 builds the timer that waits for the loading ad (2 to 10 s); mode 3 is
 * its tick, which shows the progress and at the end shows the ad; mode 2 opens the main page.
 */
public final class WelcomeStepAction extends AdBase implements AdCallback, BinaryFunction {
    public final WelcomeActivity activity;
    public final int mode;

    public WelcomeStepAction(WelcomeActivity activity, int mode) {
        super(0);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        if (mode == 1) {
            return new ActionDispatcher(2, 10, AdRemoteCheck.variant12, new WelcomeStepAction(activity, 3));
        }
        // Modes other than 1 all navigate, so the mode-2 ad callback reaches this line.
        activity.navigateTo(MainActivity.class, true);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object progress, Object finished) {
        ((SimpleTextBinding) activity.getMainBinding()).actionButton.setText(((Number) progress).intValue() + "%");
        if ((Boolean) finished) {
            AdConfig.loadingAd().show(activity.getContext(), new WelcomeStepAction(activity, 2));
        }
        return Unit.INSTANCE;
    }
}
