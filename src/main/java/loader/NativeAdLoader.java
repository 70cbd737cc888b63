/*
 * Receives a pause signal from its host; LifecycleLoader combines it with memory trims.
 */
package loader;

/** Told that its host paused. */
public interface NativeAdLoader {
    void onPause();
}
