/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served). */
package com.google.android.gms.internal.ads;

/** A view over a source. */
public final class e01 {
    public final i01 source;

    public e01(i01 source) {
        this.source = source;
    }

    public Object next() {
        return source.next();
    }
}
