/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package loading;

import adsapi.AdLoadError;

/** Told the outcome of an ad load (the SDK's AdLoadCallback). */
public abstract class LoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
