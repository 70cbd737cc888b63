/*
 * Runs when given a WatchAdRewardDialog: it bundles the delay, activity, both callbacks and the
 * result callback into a VResultLambda. It hands that lambda to an ActionDispatcher built with
 * AdRemoteCheck.variant3, then starts the dispatcher on the activity's lifecycle. The dialog
 * argument is only checked, not otherwise used.
 */
package app.screens;

import kotlin.Unit;
import app.functions.AdCallback;
import app.callbacks.Callback1;
import app.functions.AdBase;
import app.main.BaseActivity;
import actions.ActionDispatcher;

public final class DelayedAdAction extends AdBase implements Callback1 {



    public final long delayMillis;

    public final BaseActivity timer;
    public final AdCallback onFinish;
    public final AdCallback onError;
    public final Callback1 onResult;

    public DelayedAdAction(
            long delayMillis,
            BaseActivity timer,
            AdCallback onFinish,
            AdCallback onError,
            Callback1 onResult) {
        super(1);
        this.timer = timer;
        this.onFinish = onFinish;
        this.onError = onError;
        this.delayMillis = delayMillis;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null WatchAdRewardDialog; a different type fails the cast
        // with ClassCastException and null fails the Intrinsics check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((WatchAdRewardDialog) obj, "it");
        AdRemoteCheck adRemoteCheck = AdRemoteCheck.variant3;
        AdCallback adCallback = onFinish;
        AdCallback adCallback2 = onError;
        BaseActivity timerScope = timer;
        long j = delayMillis;
        Callback1 onResult = this.onResult;
        // The fields are copied into locals and passed unchanged to VResultLambda, which therefore
        // receives the same delay, activity and callbacks this action was built with.
        ActionDispatcher actionDispatcher = new ActionDispatcher(
                2,
                20,
                adRemoteCheck,
                new VResultLambda(
                        j,
                        timerScope,
                        adCallback,
                        adCallback2,
                        onResult));
        // The dispatcher is started against timer's lifecycle, the same activity that
        // VResultLambda receives.
        actionDispatcher.start(timer.getLifecycle());
        return Unit.INSTANCE;
    }
}
