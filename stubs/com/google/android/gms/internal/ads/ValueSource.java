/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served). */
package com.google.android.gms.internal.ads;

/** A source of values that a view over it (SourceView) reads. */
public interface ValueSource {
    Object next();
}
