/*
 * Grants reward time: adds the given minutes, as seconds, to the stored rew_seconds. It then sets
 * the clock LiveData to the formatted default-plus-reward seconds and shows a RewardGrantedDialog
 * with the minutes and the close callback. The write, the clock refresh and the dialog happen in
 * that order within one call.
 */
package app.screens;

import androidx.lifecycle.MutableLiveData;

import app.main.BaseActivity;
import kotlin.Unit;
import app.functions.AdCallback;
import app.callbacks.Callback1;
import app.functions.AdBase;
import app.countdown.CountdownHelper;
import store.PrefsStore;

public final class RewardTimerAction extends AdBase implements AdCallback {

    /**
     * Holds the constructor's durationMinutes as given; invoke multiplies it by 60.
     */
    public final long seconds;
    public final BaseActivity rewardTimer;
    public final Callback1 onClose;

    public RewardTimerAction(
            long durationMinutes,
            Callback1 onClose,
            BaseActivity rewardTimer) {
        super(0);
        this.seconds = durationMinutes;
        this.onClose = onClose;
        this.rewardTimer = rewardTimer;
    }

    @Override
    public final Object invoke() {

        long durationMinutes = this.seconds;

        int accumulatedSeconds = CountdownHelper.getRewSeconds();

        // Adds the granted minutes to the stored reward seconds.
        android.content.SharedPreferences prefs = PrefsStore.prefs;
        // The minutes are narrowed to int before multiplying; for example 5 minutes with 120
        // stored seconds gives 5 * 60 + 120 = 420.
        int totalRewardSeconds = (int) durationMinutes * 60 + accumulatedSeconds;
        // commit writes synchronously, so the new total is stored before the clock is refreshed.
        PrefsStore.prefs.edit()
                .putInt("rew_seconds", totalRewardSeconds)
                .commit();

        MutableLiveData clock = CountdownHelper.getClock();
        int baseDefaultSeconds = CountdownHelper.getDefSeconds();
        int finalTotalSeconds = baseDefaultSeconds + CountdownHelper.getRewSeconds();
        // LiveData.setValue must run on the main thread, so invoke must be called there.
        clock.setValue(CountdownHelper.formatDuration(finalTotalSeconds));

        Callback1 close = this.onClose;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(close, "close");
        RewardGrantedDialog zj = new RewardGrantedDialog(durationMinutes, close);
        // The dialog is shown through the activity's fragment manager under the tag "time".
        zj.show(rewardTimer.getSupportFragmentManager(), "time");

        return Unit.INSTANCE;
    }
}
