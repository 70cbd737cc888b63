/* Stand-in for the Google Mobile Ads SDK start (the SDK is not served): see ads.AdsSettingsManager. */
package com.google.android.gms.internal.ads;

/** Client-side flags: start on a background thread; start on a worker thread (both off). */
public final class ClientFlags {
    public static final FlagRegistry.Flag initOnBackgroundThread = new FlagRegistry.Flag(Boolean.FALSE);
    public static final FlagRegistry.Flag initOnWorkerThread = new FlagRegistry.Flag(Boolean.FALSE);

    private ClientFlags() {
    }
}
