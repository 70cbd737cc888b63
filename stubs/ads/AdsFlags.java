/* Stand-in for the Google Mobile Ads SDK start (the SDK is not served): see ads.AdsSettingsManager. */
package ads;

import java.util.HashMap;
import java.util.Map;

/** The SDK's flags: each key reads its default unless set. */
public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();
    public final Reader reader = new Reader();

    /** Reads flag values. */
    public static final class Reader {
        private final Map<Object, Object> values = new HashMap<>();

        public Object read(com.google.android.gms.internal.ads.dd.Flag flag) {
            Object value = values.get(flag);
            return value != null ? value : flag.defaultValue;
        }
    }
}
