/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package adsapi;

import errors.ShowError;

/** Told what a full-screen ad does (the SDK's FullScreenContentCallback). */
public abstract class FullScreenCallback {
    public void onAdDismissed() {
    }

    public void onAdShowed() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToShow(ShowError error) {
    }
}
