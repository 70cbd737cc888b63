/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package core;

/** An ad request; AdListenerWrapper carries it to the load. */
public final class AdRequest {
}
