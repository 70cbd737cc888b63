package app.ads;

import com.google.android.gms.internal.ads.zo;
import com.bravilin.engine.base.EgApp;

import core.AdListenerWrapper;
import core.AdRequest;
import app.countdown.CountdownHelper;
import state.AdState;

public final class TimedRewardLoader extends AdSlotBase {
    public final String placement;

    public TimedRewardLoader() {
        super(zo.class, "R_TIME");
        this.placement = "R_TIME";
    }

    @Override
    public final void load() {
        // Clears the flag first. With no load id it stays false, and no request is made.
        loading = false;
        String loadIp = nextLoadIp();
        if (loadIp == null) {
            loading = false;
            return;
        }
        loading = true;
        AdState countdownRef = CountdownHelper.state;
        // The countdown settings are captured now, so the callback sees their values from request
        // time.
        final boolean startTimer = CountdownHelper.isEnabled();
        final String activityLabel = CountdownHelper.label;
        final EgApp sdkEnv = EgApp.appHolder.get();
        AdRequest adRequest = new AdRequest();
        zo.X7gP4L9fQ(sdkEnv, loadIp, new AdListenerWrapper(adRequest), new AdRequestCallback(this, startTimer, activityLabel, loadIp));
    }
}
