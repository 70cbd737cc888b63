/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package appopen;

import android.app.Activity;
import android.content.Context;

import adsapi.StandInAds;
import com.google.android.gms.internal.ads.LoadedInterstitial;
import core.AdListenerWrapper;
import loading.LoadCallback;

/** An interstitial ad (the SDK's InterstitialAd). */
public abstract class AdObject {
    public final String adUnitId;

    protected AdObject(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdListenerWrapper request, LoadCallback callback) {
        StandInAds.load(adUnitId, callback, new LoadedInterstitial(adUnitId));
    }

    public String getAdSourceName() {
        return StandInAds.SOURCE_NAME;
    }

    public abstract void show(Activity activity);
}
