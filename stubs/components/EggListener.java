/* Stand-in for Firebase components (Firebase is not served). */
package components;

/** A component key: a type, qualified by an annotation. */
public final class EggListener {
    public final Class<?> qualifier;
    public final Class<?> type;

    public EggListener(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EggListener && ((EggListener) other).qualifier == qualifier
                && ((EggListener) other).type == type;
    }

    @Override
    public int hashCode() {
        return qualifier.hashCode() * 31 + type.hashCode();
    }
}
