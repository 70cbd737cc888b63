/* Stand-in for the Firebase measurement SDK (Firebase is not served). */
package analytics;

/** The measurement host: its app id, whether collection is on, its log. */
public final class AnalyticsHost {
    public final String appId;
    public final AnalyticsLogger logger;
    public boolean enabled = true;

    public AnalyticsHost(String appId, AnalyticsLogger logger) {
        this.appId = appId;
        this.logger = logger;
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public boolean isEnabled() {
        return enabled;
    }
}
