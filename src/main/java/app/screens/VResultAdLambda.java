/*
 * Handles a number-and-flag result for VResultActivity: it always shows the root layout, and when
 * the flag is true it shows an ad with a ResultStepAction as follow-up. Variant 0 uses exitAd with
 * a step built with 1 and leaves the layout showing; every other variant hides the layout first
 * and uses enterAd with a step built with 2.
 */
package app.screens;

import app.ads.AdConfig;
import com.bravilin.engine.pages.VResultActivity;
import app.functions.BinaryFunction;
import app.functions.AdBase;
import kotlin.Unit;

public final class VResultAdLambda extends AdBase implements BinaryFunction {
    public final VResultActivity activity;
    public final int variant;

    public VResultAdLambda(VResultActivity vResultActivity, int variant) {
        super(2);
        this.variant = variant;
        this.activity = vResultActivity;
    }

    @Override // app.callbacks.BinaryFunction
    public final Object invoke(Object first, Object second) {
        // A null second argument throws when it is unboxed for onResult.
        float floatValue = ((Number) first).floatValue();
        Boolean bool = (Boolean) second;
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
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
                this.activity.showRootLayout();
                if (ready) {
                    AdConfig.exitAd().show(this.activity.getContext(), new ResultStepAction(this.activity, 1));
                    return;
                }
                return;
            }
            default: {
                this.activity.showRootLayout();
                if (ready) {
                    // The layout is hidden only in this branch, so variant 0 keeps it visible
                    // while its ad shows.
                    this.activity.hideRootLayout();
                    AdConfig.enterAd().show(this.activity.getContext(), new ResultStepAction(this.activity, 2));
                    return;
                }
                return;
            }
        }
    }
}
