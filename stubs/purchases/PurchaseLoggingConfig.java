/* Stand-in for the Facebook SDK's purchase logging settings (see appevents.EventsLoggerImpl). */
package purchases;

/** Whether in-app purchases are logged automatically: not in this app. */
public final class PurchaseLoggingConfig {
    private PurchaseLoggingConfig() {
    }

    /**
     * Always false here; the Facebook SDK decides this from its settings.
     */
    public static boolean isImplicitLoggingEnabled() {
        return false;
    }
}
