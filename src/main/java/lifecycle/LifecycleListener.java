/*
 * Receives the memory-trim level passed to onTrimMemory by its caller.
 */
package lifecycle;

/** Told that memory is short. */
public interface LifecycleListener {
    void onTrimMemory(int level);
}
