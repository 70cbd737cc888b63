/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package adsapi;

/** Told the paid value of each impression. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
