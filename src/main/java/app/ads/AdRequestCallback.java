package app.ads;

import adsapi.AdLoadError;
import loading.LoadCallback;

/**
 * Load callback for the rewarded and native slots: a loaded ad is handed to the slot,
 * a failed load asks the slot for another request.
 */
public final class AdRequestCallback extends LoadCallback {
    public final AdSlotBase slot;
    public final boolean showOnLoad;
    public final String loadIp;
    public final String loadAdId;

    /**
     * The ids and flag are captured per request, so the slot receives the values of the request
     * that produced this ad.
     */
    public AdRequestCallback(AdSlotBase slot, boolean showOnLoad, String loadIp, String loadAdId) {
        this.slot = slot;
        this.showOnLoad = showOnLoad;
        this.loadIp = loadIp;
        this.loadAdId = loadAdId;
    }

    @Override
    public void onAdLoaded(Object ad) {
        // Throws ClassCastException if the loader delivers another native ad type.
        slot.onAdLoaded(ad, loadIp, loadAdId, showOnLoad);
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        // A failed load does not touch loading or the cache. It only asks the slot for another request.
        slot.requestAd();
    }
}
