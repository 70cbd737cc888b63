/*
 * Boxes one mutable int that starts at 0, so a lambda can update it.
 */
package runtime;

/** A mutable int captured by a lambda. */
public final class IndexHolder {
    public int value;
}
