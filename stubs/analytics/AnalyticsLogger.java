/* Stand-in for the Firebase measurement SDK (Firebase is not served). */
package analytics;

import android.util.Log;

/** The SDK's log, at a minimum level; debug is its debug channel. */
public final class AnalyticsLogger {
    /** One log channel. */
    public static final class Channel {
        private final AnalyticsLogger owner;
        private final int level;

        Channel(AnalyticsLogger owner, int level) {
            this.owner = owner;
            this.level = level;
        }

        public void log(String message) {
            if (owner.isLoggable(level)) {
                Log.println(level, "FA", message);
            }
        }

        public void logValue(Object value, String message) {
            log(message + ": " + value);
        }
    }

    public final int minimumLevel;
    public final Channel debug = new Channel(this, Log.DEBUG);

    public AnalyticsLogger(int minimumLevel) {
        this.minimumLevel = minimumLevel;
    }

    public boolean isLoggable(int level) {
        return level >= minimumLevel;
    }
}
