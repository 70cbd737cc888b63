/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package log;

import android.util.Log;

/** The SDK's client log. */
public final class AdLog {
    private AdLog() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
