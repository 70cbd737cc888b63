/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served). */
package com.google.android.gms.internal.ads;

/** Told a future's outcome: its result, or its failure. */
public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
