/* Stand-in for the Firebase measurement SDK (Firebase is not served). */
package analytics;

import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import time.WallClock;

/**
 * The session controller's host: its preferences, clock, log, event log and session handler. Its
 * work runs on the worker thread (any thread but the main one).
 */
public final class SessionTracker {
    /** What the session logs: events and user properties, kept in order. */
    public static final class EventLogger {
        public final List<Object[]> logged = new ArrayList<>();

        public void setUserProperty(String origin, String name, Object value, long time) {
            logged.add(new Object[] {"property", origin, name, value, time});
        }

        public void logEvent(long time, Bundle params, String origin, String name) {
            logged.add(new Object[] {"event", origin, name, params, time});
        }
    }

    /** Told that a session expired. */
    public static final class SessionHandler {
        public int expired;

        public void onSessionExpired() {
            expired++;
        }
    }

    public final Object host;
    private final SessionPreferences preferences;
    private final WallClock clock = new WallClock();
    private final AnalyticsLogger logger;
    private final EventLogger eventLogger = new EventLogger();
    private final SessionHandler sessionHandler = new SessionHandler();

    public SessionTracker(AnalyticsHost host, SessionPreferences preferences) {
        this.host = host;
        this.preferences = preferences;
        this.logger = host.logger;
    }

    /**
     * This refuses only the main thread, whereas the measurement SDK refuses every thread but its
     * own worker thread.
     */
    public void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkState() {
        AnalyticsHost.checkInitialized(preferences);
    }

    public SessionPreferences getPreferences() {
        return preferences;
    }

    public WallClock getClock() {
        return clock;
    }

    public AnalyticsLogger getLogger() {
        return logger;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    public SessionHandler getSessionHandler() {
        return sessionHandler;
    }
}
