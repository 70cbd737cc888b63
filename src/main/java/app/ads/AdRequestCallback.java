package app.ads;

import adsapi.AdLoadError;
import com.google.android.gms.internal.ads.zo;
import loading.LoadCallback;

/**
 * Load callback for native ad slots: a loaded ad is handed to the slot,
 * a failed load calls the slot's show().
 */
public final class AdRequestCallback extends LoadCallback {
    public final NativeAdLoader slot;
    public final boolean showOnLoad;
    public final String loadIp;
    public final String loadAdId;

    /**
     * The ids and flag are captured per request, so the slot receives the values of the request
     * that produced this ad.
     */
    public AdRequestCallback(NativeAdLoader slot, boolean showOnLoad, String loadIp, String loadAdId) {
        this.slot = slot;
        this.showOnLoad = showOnLoad;
        this.loadIp = loadIp;
        this.loadAdId = loadAdId;
    }

    @Override
    public void onAdLoaded(Object ad) {
        // Throws ClassCastException if the loader delivers another native ad type.
        zo nativeAd = (zo) ad;
        slot.onAdLoaded(nativeAd, loadIp, loadAdId, showOnLoad);
    }

    @Override
    public void onAdFailedToLoad(AdLoadError p0) {
        // A failed load does not touch loading or the cache. It only calls show() again.
        slot.show();
    }
}
