/*
 * Offers more free time in exchange for watching an ad, in one static call.
 */
package app.loader;

import app.ads.AdConfig;
import app.ads.TimedRewardLoader;
import app.callbacks.Callback1;
import app.functions.AdCallback;
import app.main.BaseActivity;
import app.screens.DelayedAdAction;
import app.screens.WatchAdRewardDialog;

/**
 * The "watch an ad for more free time" flow: the rewarded slot starts loading and the watch dialog
 * opens; its OK waits for the ad (DelayedAdAction), shows it and grants the minutes.
 */
public final class AdLoader {
    private AdLoader() {
    }

    public static void load(long minutes, BaseActivity activity, AdCallback onShowRoot, AdCallback onHideRoot,
                            Callback1 onGranted) {
        ((TimedRewardLoader) AdConfig.timeRewardSlot.getValue()).load();
        // The dialog is added under the tag "watch" in the activity's fragment manager.
        new WatchAdRewardDialog(minutes, new DelayedAdAction(minutes, activity, onShowRoot, onHideRoot, onGranted))
                .show(activity.getSupportFragmentManager(), "watch");
    }
}
