/* Stand-in for the Google Mobile Ads SDK start (the SDK is not served): see ads.AdsSettingsManager. */
package com.google.android.gms.internal.ads;

/** Client-side flags: start on a background thread; start on a worker thread (both off). */
public final class ee {
    public static final dd.Flag initOnBackgroundThread = new dd.Flag(Boolean.FALSE);
    public static final dd.Flag initOnWorkerThread = new dd.Flag(Boolean.FALSE);

    private ee() {
    }
}
