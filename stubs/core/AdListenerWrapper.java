/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package core;

/** An ad request (the SDK's AdRequest). */
public final class AdListenerWrapper {
    public final AdRequest builder;

    public AdListenerWrapper(AdRequest builder) {
        this.builder = builder;
    }
}
