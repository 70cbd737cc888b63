/* Stand-in for Firebase Analytics (Firebase is not served): events are kept, not sent. */
package analytics;

import com.google.android.gms.internal.measurement.W4K5J1L8p_2;

/** The analytics instance; its measurement client records the logged events. */
public final class AnalyticsProvider {
    private static final AnalyticsProvider instance = new AnalyticsProvider();
    public final W4K5J1L8p_2 measurement = new W4K5J1L8p_2();

    private AnalyticsProvider() {
    }

    public static AnalyticsProvider getInstance() {
        return instance;
    }
}
