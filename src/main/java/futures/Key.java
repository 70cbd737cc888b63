package futures;

/** A Key of the futures helpers. */
public interface Key {
}
