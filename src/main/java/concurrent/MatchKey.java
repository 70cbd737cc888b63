package concurrent;

/** A match key of the concurrent helpers. */
public interface MatchKey {
}
