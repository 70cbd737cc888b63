package futures;

/** A match key of the futures helpers. */
public interface MatchKey {
}
