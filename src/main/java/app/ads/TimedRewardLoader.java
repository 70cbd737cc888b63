/*
 * Loads and shows the rewarded ad for the fixed "R_TIME" placement. Loading follows the same steps
 * as the interstitial loader, using RewardedAd and an AdRequestCallback. show attaches a
 * full-screen callback that counts shows and clicks and drops the ad if it fails to show.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.internal.ads.RewardedAd;
import com.bravilin.engine.base.EgApp;

import adsapi.FullScreenCallback;
import app.functions.AdCallback;
import core.AdListenerWrapper;
import errors.ShowError;
import listeners.OnPaidListener;
import core.AdRequest;
import app.countdown.CountdownHelper;

public final class TimedRewardLoader extends AdSlotBase {
    public final String placement;

    public TimedRewardLoader() {
        super(RewardedAd.class, "R_TIME");
        this.placement = "R_TIME";
    }

    @Override
    public final void requestAd() {
        // enabled stays false when nextLoadIp returns null, so no load starts and the slot is
        // marked inactive.
        enabled = false;
        String loadIp = nextLoadIp();
        if (loadIp == null) {
            enabled = false;
            return;
        }
        enabled = true;
        // The countdown flag and label are captured at request time and passed into the load
        // callback.
        final boolean startTimer = CountdownHelper.isEnabled();
        final String activityLabel = CountdownHelper.label;
        final EgApp sdkEnv = EgApp.instance();
        AdRequest adRequest = new AdRequest();
        RewardedAd.load(sdkEnv, loadIp, new AdListenerWrapper(adRequest), new AdRequestCallback(this, startTimer, activityLabel, loadIp));
    }

    /**
     * Shows the loaded rewarded ad; onEarned runs when the user has earned the reward. Shows and
     * clicks are counted as for the interstitials. With no ad loaded nothing is shown or earned.
     */
    public final void show(Activity activity, AdCallback onEarned) {
        RewardedAd ad = (RewardedAd) loadedAd;
        if (ad == null) {
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenCallback() {
            @Override
            public void onAdShowed() {
                // The paid-event listener is attached only after the ad has appeared, so revenue
                // is reported only for ads that actually showed.
                ad.setOnPaidEventListener(new OnPaidListener(21, TimedRewardLoader.this));
                recordShow();
            }

            @Override
            public void onAdClicked() {
                // Clicks are recorded under the placement name, which is always "R_TIME" for this
                // loader.
                AdConfig.recordClick(placement);
            }

            @Override
            public void onAdFailedToShow(ShowError error) {
                // Clearing loadedAd makes later show calls return early until a new ad loads;
                // onEarned is not called.
                loadedAd = null;
            }
        });
        ad.show(activity, onEarned::invoke);
    }
}
