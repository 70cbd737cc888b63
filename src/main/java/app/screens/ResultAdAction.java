/*
 * One callback class whose mode, fixed at construction, picks both the behaviour and the type of
 * its argument. Mode 0 takes a RewardGrantedDialog and starts an ActionDispatcher that runs
 * AdShowAction. Modes 1 and 2 take a String and put it in messageText. Any other mode takes a Long
 * and shows the result banner in adView.
 */
package app.screens;

import android.widget.LinearLayout;

import com.bravilin.engine.pages.VResultActivity;

import app.ads.AdConfig;
import app.ads.NativeAdLoader;
import kotlin.Unit;
import app.callbacks.Callback1;
import app.functions.AdBase;
import app.ui.binding.DetailBinding;
import actions.ActionDispatcher;

public final class ResultAdAction extends AdBase implements Callback1 {

    /**
     * Also sets the argument type invoke expects: passing a value of another type fails the cast
     * with ClassCastException.
     */
    public final int mode;
    public final VResultActivity activity;

    public ResultAdAction(VResultActivity vResultActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = vResultActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;

        switch (mode) {
            case 0: {
                RewardGrantedDialog zj = (RewardGrantedDialog) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zj, "it");
                // The dispatcher carries the same activity plus the dialog into AdShowAction and
                // is started on that activity's lifecycle.
                ActionDispatcher dispatcher = new ActionDispatcher(
                        0,
                        3,
                        AdRemoteCheck.variant9,
                        new AdShowAction(activity, 1, zj));
                dispatcher.start(activity.getLifecycle());
                break;
            }

            case 1: {
                showMessage((String) obj);
                break;
            }

            case 2: {
                showMessage((String) obj);
                break;
            }

            default: {
                Long l = (Long) obj;
                // The result ad loader draws its banner into the DetailBinding's adView container,
                // bound to the activity lifecycle; false is passed through as given.
                NativeAdLoader controller = AdConfig.getResultAd();
                androidx.lifecycle.Lifecycle lifecycle = activity.getLifecycle();

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                LinearLayout linearLayout = ((DetailBinding) activity.getMainBinding()).adView;

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                        linearLayout,
                        "adView");
                controller.showBanner(lifecycle, linearLayout, false);
                break;
            }
        }

        // Every mode returns Unit, so callers get no result from this action.
        return unit;
    }

    /**
     * Both branches set the same text, so showMessage behaves the same for every mode.
     */
    public final void showMessage(String str) {
        switch (mode) {
            case 1: {
                ((DetailBinding) activity.getMainBinding()).messageText.setText(str);
                break;
            }

            default: {
                ((DetailBinding) activity.getMainBinding()).messageText.setText(str);
                break;
            }
        }
    }
}
