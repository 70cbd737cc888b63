/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package adsapi;

/** Why an ad did not load (the SDK's LoadAdError). */
public final class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
