/*
 * Returns System.currentTimeMillis through an instance method for the session tracker.
 */
package time;

/** The system's wall clock, as the session tracker's clock. */
public final class WallClock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
