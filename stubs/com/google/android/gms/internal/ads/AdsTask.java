/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served). */
package com.google.android.gms.internal.ads;

/** The ads task a future's callback completes. */
public class AdsTask extends PendingAdsTask {
}
