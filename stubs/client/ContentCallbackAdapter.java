/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package client;

import adsapi.FullScreenCallback;

/** Carries a full-screen callback to the ad's remote side. */
public final class ContentCallbackAdapter {
    public final FullScreenCallback callback;

    public ContentCallbackAdapter(FullScreenCallback callback) {
        this.callback = callback;
    }
}
