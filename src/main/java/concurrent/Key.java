package concurrent;

/** A Key of the concurrent helpers. */
public interface Key {
}
