/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package adsapi;

/** The paid value of an ad event (the SDK's AdValue). */
public final class AdValue {
    public static final int UNKNOWN = 0;
    public static final int ESTIMATED = 1;
    public static final int PUBLISHER_PROVIDED = 2;
    public static final int PRECISE = 3;

    public final int precisionType;
    public final long valueMicros;
    public final String currencyCode;

    public AdValue(int precisionType, long valueMicros, String currencyCode) {
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }
}
