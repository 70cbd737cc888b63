/*
 * Receives one readiness signal from its host, with no arguments.
 */
package widget;

/** Told that the host is ready. */
public interface WidgetCallback {
    void onReady();
}
