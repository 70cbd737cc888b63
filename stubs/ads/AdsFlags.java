/* Stand-in for the Google Mobile Ads SDK start (the SDK is not served): see ads.AdsSettingsManager. */
package ads;

/** The SDK's flags: each reads its default. */
public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();
    public final Reader reader = new Reader();

    /** Reads flag values. */
    public static final class Reader {
        public Object read(com.google.android.gms.internal.ads.FlagRegistry.Flag flag) {
            return flag.defaultValue;
        }
    }
}
