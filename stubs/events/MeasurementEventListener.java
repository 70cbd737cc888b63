/* Stand-in for the Firebase measurement API (Firebase is not served). */
package events;

import android.os.Bundle;

/** Told each logged analytics event. */
public interface MeasurementEventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
