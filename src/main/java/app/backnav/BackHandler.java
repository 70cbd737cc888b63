/*
 * Declares the single method called for a back gesture.
 */
package app.backnav;

/** What handles a back gesture. */
public interface BackHandler {
    void onBackPressed();
}
