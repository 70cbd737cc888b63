/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adsapi.FullScreenCallback;
import adsapi.OnPaidEventListener;
import adsapi.StandInAds;
import core.AdListenerWrapper;
import loading.LoadCallback;

/** A rewarded ad (the SDK's RewardedAd). */
public final class RewardedAd {
    public final String adUnitId;
    private FullScreenCallback contentCallback;
    private OnPaidEventListener paidListener;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdListenerWrapper request, LoadCallback callback) {
        StandInAds.load(adUnitId, callback, new RewardedAd(adUnitId));
    }

    public String getAdSourceName() {
        return StandInAds.SOURCE_NAME;
    }

    public void setFullScreenContentCallback(FullScreenCallback callback) {
        this.contentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    /** Shows the ad; the user watches it to the end, so onUserEarnedReward runs before dismissal. */
    public void show(Activity activity, Runnable onUserEarnedReward) {
        StandInAds.present(contentCallback, () -> paidListener, onUserEarnedReward);
    }
}
