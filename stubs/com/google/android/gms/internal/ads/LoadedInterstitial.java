/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adsapi.StandInAds;
import appopen.AdObject;
import client.RemoteAdManager;

/** The interstitial as loaded, with its remote side. */
public final class LoadedInterstitial extends AdObject {
    public final RemoteAdManager remote = new RemoteAdManager();

    public LoadedInterstitial(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public void show(Activity activity) {
        StandInAds.present(remote.contentCallback == null ? null : remote.contentCallback.callback,
                () -> remote.paidListener, null);
    }
}
