/*
 * Serves as the tick of the wait before a rewarded ad. Every tick runs onShow. The finishing tick
 * then runs onHide and shows the timed-reward ad with a RewardTimerAction that carries the
 * minutes, the grant callback and the activity.
 */
package app.screens;

import app.ads.AdConfig;
import app.ads.TimedRewardLoader;
import app.callbacks.Callback1;
import app.functions.AdBase;
import app.functions.AdCallback;
import app.functions.BinaryFunction;
import app.main.BaseActivity;
import kotlin.Unit;

/**
 * Tick of the rewarded-ad wait: the overlay stays up while waiting; at the end it is hidden and
 * the rewarded ad shown, whose reward grants the minutes (RewardTimerAction).
 */
public final class VResultLambda extends AdBase implements BinaryFunction {
    public final long minutes;
    public final BaseActivity activity;
    public final AdCallback onShow;
    public final AdCallback onHide;
    public final Callback1 onGranted;

    public VResultLambda(long minutes, BaseActivity activity, AdCallback onShow, AdCallback onHide, Callback1 onGranted) {
        super(2);
        this.minutes = minutes;
        this.activity = activity;
        this.onShow = onShow;
        this.onHide = onHide;
        this.onGranted = onGranted;
    }

    @Override
    public Object invoke(Object progress, Object finished) {
        // Runs on every tick, the last one included, so on the finishing tick onHide always
        // follows it.
        onShow.invoke();
        if ((Boolean) finished) {
            // Progress is not used; only the finished flag decides whether the ad is shown.
            onHide.invoke();
            ((TimedRewardLoader) AdConfig.timeRewardSlot.getValue())
                    .show(activity.getContext(), new RewardTimerAction(minutes, onGranted, activity));
        }
        return Unit.INSTANCE;
    }
}
