package concurrent;

/** A Entry of the concurrent helpers. */
public interface Entry {
}
