/*
 * Closes the reward-granted dialog when invoked, as the callback run after an ad closes.
 */
package app.screens;

import app.functions.AdBase;
import app.functions.AdCallback;
import kotlin.Unit;

/** After the ad that follows a granted reward closes on the main page: the granted dialog closes. */
public final class EventCallback extends AdBase implements AdCallback {
    public final RewardGrantedDialog dialog;
    public final int mode;

    public EventCallback(RewardGrantedDialog dialog, int mode) {
        super(0);
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Allowing state loss keeps the dismissal from throwing when the page's state was already
        // saved while the ad covered it.
        dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
