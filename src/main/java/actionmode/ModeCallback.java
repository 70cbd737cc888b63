/*
 * Declares the single callback that is handed an ended action mode as a plain object.
 */
package actionmode;

/** Told that an action mode ended. */
public interface ModeCallback {
    void onDestroyMode(Object mode);
}
