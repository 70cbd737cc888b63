/* Stand-in for the Google Mobile Ads SDK start (the SDK is not served): see ads.AdsSettingsManager. */
package com.google.android.gms.internal.ads;

/** The mediation adapter creator handed to the settings client. */
public final class AdapterCreator {
}
