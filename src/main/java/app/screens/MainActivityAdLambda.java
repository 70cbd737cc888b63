/*
 * Handles a number-and-flag result for MainActivity. When the flag is true, it shows one
 * interstitial ad from AdConfig and passes a MainActionTask as the follow-up, with the loader and
 * task code chosen by variant. On a false flag nothing happens, except that variant 1 still shows
 * the root layout.
 */
package app.screens;

import app.ads.AdConfig;
import app.ads.InterstitialAdLoader;
import com.bravilin.engine.pages.MainActivity;
import app.functions.BinaryFunction;
import app.functions.AdBase;
import kotlin.Unit;

public final class MainActivityAdLambda extends AdBase implements BinaryFunction {
    public final MainActivity activity;
    public final int variant;

    public MainActivityAdLambda(MainActivity mainActivity, int variant) {
        super(2);
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override // app.callbacks.BinaryFunction
    public final Object invoke(Object first, Object second) {
        // The first argument must be a Number and the second a Boolean; a null Boolean throws when
        // it is unboxed for onResult.
        float floatValue = ((Number) first).floatValue();
        Boolean bool = (Boolean) second;
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                onResult(floatValue, bool);
                return unit;
            case 1:
                onResult(floatValue, bool);
                return unit;
            default:
                onResult(floatValue, bool);
                return unit;
        }
    }

    public final void onResult(float value, boolean ready) {
        switch (this.variant) {
            case 0: {
                if (ready) {
                    // Variant 0 uses disconnectAd with a MainActionTask built with 1.
                    InterstitialAdLoader loader = AdConfig.disconnectAd();
                    loader.show(this.activity.getContext(), new MainActionTask(this.activity, 1));
                    return;
                }
                return;
            }
            case 1: {
                // Shown before the check, so the layout is visible when ready is false; when ready
                // is true it is hidden again before the ad.
                this.activity.showRootLayout();
                if (ready) {
                    this.activity.hideRootLayout();
                    AdConfig.enterAd().show(this.activity.getContext(), new MainActionTask(this.activity, 6));
                    return;
                }
                return;
            }
            // Every variant other than 0 and 1, negatives included, uses connectAd with a task
            // built with 18.
            default: {
                if (ready) {
                    InterstitialAdLoader loader = AdConfig.connectAd();
                    loader.show(this.activity.getContext(), new MainActionTask(this.activity, 18));
                    return;
                }
                return;
            }
        }
    }
}
