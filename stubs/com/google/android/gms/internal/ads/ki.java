/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adsapi.StandInAds;
import appopen.AdObject;
import client.RemoteAdManager;

/** The interstitial as loaded, with its remote side p7Rt9u8Zj. */
public final class ki extends AdObject {
    public final RemoteAdManager p7Rt9u8Zj = new RemoteAdManager();

    public ki(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public void show(Activity activity) {
        StandInAds.present(p7Rt9u8Zj.contentCallback == null ? null : p7Rt9u8Zj.contentCallback.callback,
                () -> p7Rt9u8Zj.paidListener, null);
    }
}
