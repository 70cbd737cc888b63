/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served). */
package com.google.android.gms.internal.ads;

/** A counted collection the merged callbacks read. */
public interface CountedCollection {
    int size();
}
