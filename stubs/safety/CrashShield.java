/* Stand-in for the Facebook SDK's crash shield (see appevents.EventsLoggerImpl). */
package safety;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Remembers objects that threw, so that they are skipped afterwards. */
public final class CrashShield {
    private static final Set<Object> crashing = Collections.newSetFromMap(new WeakHashMap<>());

    private CrashShield() {
    }

    public static synchronized boolean isObjectCrashing(Object object) {
        return crashing.contains(object);
    }

    /**
     * The error is dropped here, while the Facebook SDK's crash shield also records it.
     */
    public static synchronized void handleThrowable(Object object, Throwable error) {
        crashing.add(object);
    }
}
