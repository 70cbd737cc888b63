/* Stand-in for Firebase components (Firebase is not served). */
package events;

import components.EggListener;

/** The component container: gives the component registered under a key. */
public interface Event {
    Object provide(EggListener key);
}
