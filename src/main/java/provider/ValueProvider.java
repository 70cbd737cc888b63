/*
 * Supplies an untyped value on demand, with no arguments.
 */
package provider;

/** Provides a value. */
public interface ValueProvider {
    Object get();
}
