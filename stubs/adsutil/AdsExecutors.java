/* Stand-in for the Google Mobile Ads SDK start (the SDK is not served): see ads.AdsSettingsManager. */
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The SDK's background and worker threads. */
public final class AdsExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
    public static final Executor worker = Executors.newSingleThreadExecutor();

    private AdsExecutors() {
    }
}
