/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package core;

/** Builder of an ad request (the SDK's AdRequest.Builder). */
public final class AdRequest {
    public AdListenerWrapper build() {
        return new AdListenerWrapper(this);
    }
}
