/* Stand-in for the Google Mobile Ads SDK start (the SDK is not served): see ads.AdsSettingsManager. */
package ads;

import android.content.Context;

/** Starts the SDK on a background (0) or worker (1) thread. */
public final class InitializeTask implements Runnable {
    public final AdsSettingsManager manager;
    public final Context context;
    public final int kind;

    public InitializeTask(AdsSettingsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
