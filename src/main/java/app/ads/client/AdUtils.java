/*
 * warmUp calls getInstance only for its side effect and drops the result.
 */
package app.ads.client;

import ads.AdsSettingsManager;

/** Touches the ads SDK's settings before its version is read, as the SDK's getVersion does. */
public final class AdUtils {
    private AdUtils() {
    }

    public static void warmUp() {
        AdsSettingsManager.getInstance();
    }
}
