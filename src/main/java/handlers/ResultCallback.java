/*
 * A callback object run when the ad closes. invoke closes the reward dialog and returns Unit, as a
 * Kotlin function must.
 */
package handlers;

import app.functions.AdBase;
import app.functions.AdCallback;
import app.main.BaseActivity;
import app.screens.RewardGrantedDialog;
import kotlin.Unit;

/** After the ad that follows a granted reward closes on the result page: the granted dialog closes. */
public final class ResultCallback extends AdBase implements AdCallback {
    public final int mode;
    public final BaseActivity activity;
    public final RewardGrantedDialog dialog;

    public ResultCallback(int mode, BaseActivity activity, RewardGrantedDialog dialog) {
        super(0);
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        // This dismiss variant still works after the activity has saved its state, where a plain
        // dismiss would throw IllegalStateException.
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
