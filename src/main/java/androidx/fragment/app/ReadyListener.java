/*
 * Declares the callback run once its host is ready.
 */
package androidx.fragment.app;

/** What is told when its host is ready. */
public interface ReadyListener {
    void onReady();
}
