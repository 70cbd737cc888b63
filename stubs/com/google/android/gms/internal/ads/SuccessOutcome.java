/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served). */
package com.google.android.gms.internal.ads;

import async.TaskResult;

/** A successful outcome (kind 6): the task's result. */
public final class SuccessOutcome {
    public final int kind;
    public final TaskResult result;

    public SuccessOutcome(int kind, TaskResult result) {
        this.kind = kind;
        this.result = result;
    }
}
