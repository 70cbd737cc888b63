/*
 * A single-method mapping from one untyped input to an untyped result.
 */
package function;

/** Maps an input to a result. */
public interface MapFunction {
    Object apply(Object input);
}
