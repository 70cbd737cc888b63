/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served). */
package com.google.android.gms.internal.ads;

/** A view over a source. */
public final class SourceView {
    public final ValueSource source;

    public SourceView(ValueSource source) {
        this.source = source;
    }

    public Object next() {
        return source.next();
    }
}
