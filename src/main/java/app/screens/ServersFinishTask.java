/*
 * A zero-argument callback for the servers screen. Mode 1 builds a ServerListAdapter whose action
 * is a mode-0 task of this class, and every other mode finishes the activity.
 */
package app.screens;

import com.bravilin.engine.pages.ServersActivity;

import app.functions.AdBase;
import kotlin.Unit;
import app.functions.AdCallback;

public final class ServersFinishTask extends AdBase implements AdCallback {

    public final int mode;

    public ServersFinishTask(ServersActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ServersActivity serversActivity = this.activity;
        int mode = this.mode;
        switch (mode) {
            case 0:
                serversActivity.finish();
                return unit;
            case 1:
                // The nested task finishes this same activity, so invoking the adapter's action
                // closes the screen.
                return new ServerListAdapter(new ServersFinishTask(serversActivity, 0));
            default:
                serversActivity.finish();
                return unit;
        }
    }
    public final ServersActivity activity;
}
