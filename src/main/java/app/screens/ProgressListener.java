/*
 * A two-argument progress callback for the animation screen. Each call writes the percentage into
 * the progress text. Once the completion flag is true, it loads the enter ad and shows an ad whose
 * callback is an AnimActivityLambda that hands control back to the activity. Mode 0 handles
 * disconnecting and also stops the service, while any other mode handles connecting.
 */
package app.screens;

import com.bravilin.engine.pages.AnimActivity;

import app.ads.AdConfig;
import app.functions.AdBase;
import kotlin.Unit;
import app.countdown.CountdownHelper;
import app.functions.BinaryFunction;
import app.ui.binding.AnimActivityBinding;

public final class ProgressListener extends AdBase implements BinaryFunction {

    public final int mode;

    public ProgressListener(AnimActivity activity, int mode) {
        super(2);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object progressValue, Object completedValue) {
        // progressValue may be any Number. completedValue must be a non-null Boolean, or the cast
        // and unboxing throw.
        float progress = ((Number) progressValue).floatValue();
        boolean completed = (Boolean) completedValue;

        Unit unit = Unit.INSTANCE;
        // Both branches make the same call, and updateProgress checks the mode again.
        switch (mode) {

            case 0:
                updateProgress(progress, completed);
                return unit;
            default:
                updateProgress(progress, completed);
                return unit;
        }
    }

    public final void updateProgress(float percentage, boolean completed) {
        switch (this.mode) {
            // The int cast truncates, so 99.7 is shown as "Disconnecting... 99%".
            case 0:
                ((AnimActivityBinding) activity.getMainBinding()).progressText.setText("Disconnecting... " + ((int) percentage) + "%");
                // The text is updated on every call, including the final one. The ad steps run on
                // each call whose flag is true, so repeated true flags repeat them.
                if (completed) {
                    AdConfig.enterAd().load();
                    // The service is stopped before the disconnect ad, which uses lambda mode 1.
                    // The connect branch uses mode 3 and stops nothing.
                    CountdownHelper.stopService();
                    AdConfig.disconnectAd().show(activity.getContext(), new AnimActivityLambda(activity, 1));
                }
                return;
            default:
                ((AnimActivityBinding) activity.getMainBinding()).progressText.setText("Connecting... " + ((int) percentage) + "%");
                if (completed) {
                    AdConfig.enterAd().load();
                    AdConfig.connectAd().show(activity.getContext(), new AnimActivityLambda(activity, 3));
                }
                return;
        }
    }
    public final AnimActivity activity;

}
