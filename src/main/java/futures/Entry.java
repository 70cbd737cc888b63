package futures;

/** A Entry of the futures helpers. */
public interface Entry {
}
