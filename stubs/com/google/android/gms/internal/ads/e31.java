/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served). */
package com.google.android.gms.internal.ads;

/** Told a future's outcome: B2sK1r6Nw its result, Z3vQ6x7Rb its failure. */
public interface e31 {
    void B2sK1r6Nw(Object result);

    void Z3vQ6x7Rb(Throwable error);
}
