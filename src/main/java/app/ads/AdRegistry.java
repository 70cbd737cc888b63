package app.ads;

/** The ads manager under the name the slot code uses; see AdConfig. */
public final class AdRegistry extends AdConfig {
    private AdRegistry() {
    }
}
