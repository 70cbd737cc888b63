/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served). */
package com.google.android.gms.internal.ads;

/** A failed outcome: its message, error code and sub-code. */
public final class FailedOutcome {
    public final String message;
    public final int code;
    public final int subCode;

    public FailedOutcome(String message, int code, int subCode) {
        this.message = message;
        this.code = code;
        this.subCode = subCode;
    }
}
