/*
 * Joins a prefix and a decimal int; for example, "id" and 7 give "id7".
 */
package textutil;

/** String concatenation of a prefix and a number. */
public final class ConstructorFlag {
    private ConstructorFlag() {
    }

    public static String prefixWith(String prefix, int value) {
        return prefix + value;
    }
}
