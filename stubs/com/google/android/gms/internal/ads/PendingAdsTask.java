/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served). */
package com.google.android.gms.internal.ads;

/** A pending ads task: complete gives it its outcome, once. */
public abstract class PendingAdsTask {
    public Object outcome;

    public synchronized void complete(Object outcome) {
        if (this.outcome != null) {
            throw new IllegalStateException("Task is already complete");
        }
        this.outcome = outcome;
    }
}
