/*
 * Routes the consent screen's result either to MainActivity or to the shared countdown state.
 */
package result;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bravilin.engine.pages.MainActivity;

import app.countdown.CountdownPhase;
import app.countdown.TimerState;

/**
 * Answer of the VPN consent screen: granted starts the VPN; denied drops the connect request, so
 * the next start of the page does not ask again.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final MainActivity activity;

    public ResultCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only RESULT_OK counts as consent; a cancel, including leaving the screen with Back,
        // takes the else branch.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.startVpn(true);
        } else {
            // TimerState.phase is static, so every reader sees this reset, not only this activity.
            TimerState.phase = CountdownPhase.BLANK;
        }
    }
}
