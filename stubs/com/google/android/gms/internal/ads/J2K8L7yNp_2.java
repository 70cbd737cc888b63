/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served). */
package com.google.android.gms.internal.ads;

/** A failed outcome: its message, error code and sub-code. */
public final class J2K8L7yNp_2 {
    public final String message;
    public final int code;
    public final int subCode;

    public J2K8L7yNp_2(String message, int code, int subCode) {
        this.message = message;
        this.code = code;
        this.subCode = subCode;
    }
}
