/*
 * Reports the outcome of a load, passing an AdErrorParcel only on failure.
 */
package app.ads.client;

/** The ads service's load callback: the ad loaded, or why it did not. */
public interface AdLoadCallback {
    void onAdLoaded();

    void onAdFailedToLoad(AdErrorParcel error);
}
