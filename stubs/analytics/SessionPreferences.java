/* Stand-in for the Firebase measurement SDK (Firebase is not served). */
package analytics;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/** The session's stored state; a session expires after timeoutMillis without activity. */
public final class SessionPreferences {
    public final long timeoutMillis;
    public final AtomicBoolean startNewSession = new AtomicBoolean(false);
    public final AtomicLong lastActivityTime = new AtomicLong(0L);
    public final AtomicLong sessionId = new AtomicLong(0L);
    public final AtomicReference<String> ffr = new AtomicReference<>("");

    public SessionPreferences(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public boolean isSessionExpired(long now) {
        return now - lastActivityTime.get() > timeoutMillis;
    }
}
