/* Stand-in for Firebase components (Firebase is not served). */
package components;

import events.Event;

/** Makes a component from the container. */
public interface Provider {
    Object provide(Event container);
}
