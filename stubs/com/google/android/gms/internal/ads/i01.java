/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served). */
package com.google.android.gms.internal.ads;

/** A source of values that a view over it (e01) reads. */
public interface i01 {
    Object next();
}
