/* Stand-in for the Facebook app-events logger: see EventsLoggerImpl. */
package appevents;

import android.content.Context;

/** The app-events logger of a context; the work is done by loggerImpl. */
public final class EventsLogger {
    public final EventsLoggerImpl loggerImpl;

    public EventsLogger(Context context) {
        this.loggerImpl = EventsLoggerImpl.of(context);
    }
}
