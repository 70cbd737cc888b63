/*
 * Serves as the tick of the server list's exit wait. Every tick shows the page's root layout. The
 * finishing tick shows the exit ad with a mode-0 ServersFinishTask as its close callback.
 */
package callbacks;

import com.bravilin.engine.pages.ServersActivity;

import app.ads.AdConfig;
import app.functions.AdBase;
import app.functions.BinaryFunction;
import app.screens.ServersFinishTask;
import kotlin.Unit;

/** Tick of the server list's exit gate: the overlay stays up; at the end the exit ad, then finish. */
public final class ActionCallback extends AdBase implements BinaryFunction {
    public final int mode;
    public final ServersActivity activity;

    public ActionCallback(int mode, ServersActivity activity) {
        super(2);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object progress, Object finished) {
        // Called on every tick, the last one included, so the layout is visible before the ad
        // appears.
        activity.showRootLayout();
        if ((Boolean) finished) {
            AdConfig.exitAd().show(activity.getContext(), new ServersFinishTask(activity, 0));
        }
        return Unit.INSTANCE;
    }
}
