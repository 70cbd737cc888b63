/* Stand-in for Firebase Analytics (Firebase is not served): events are kept, not sent. */
package analytics;

import com.google.android.gms.internal.measurement.MeasurementClient;

/** The analytics instance; its measurement client records the logged events. */
public final class AnalyticsProvider {
    private static final AnalyticsProvider instance = new AnalyticsProvider();
    public final MeasurementClient measurement = new MeasurementClient();

    private AnalyticsProvider() {
    }

    public static AnalyticsProvider getInstance() {
        return instance;
    }
}
