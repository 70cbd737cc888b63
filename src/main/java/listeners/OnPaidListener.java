/*
 * Pairs a slot with the name of the network that served its current ad. Each paid event then goes
 * to the slot's revenue report together with that name.
 */
package listeners;

import adsapi.AdValue;
import adsapi.NativeAd;
import adsapi.OnPaidEventListener;
import appopen.AdObject;
import app.ads.AdSlotBase;
import com.google.android.gms.internal.ads.RewardedAd;

/**
 * Reports the paid value of a slot's ad. The ad's source network is read when the listener is
 * made, while the slot still holds the ad: by the time the value is paid the show has been
 * counted and the slot's cache cleared.
 */
public final class OnPaidListener implements OnPaidEventListener {
    public final int kind;
    public final AdSlotBase slot;
    public final String network;

    public OnPaidListener(int kind, AdSlotBase slot) {
        this.kind = kind;
        this.slot = slot;
        // The ad may be an app-open AdObject, a RewardedAd or a NativeAd, and each one exposes its
        // own getAdSourceName.
        Object ad = slot.loadedAd;
        if (ad instanceof AdObject) {
            network = ((AdObject) ad).getAdSourceName();
        } else if (ad instanceof RewardedAd) {
            network = ((RewardedAd) ad).getAdSourceName();
        } else if (ad instanceof NativeAd) {
            network = ((NativeAd) ad).getAdSourceName();
        } else {
            // Any other ad, and null when the slot holds none, reports with an empty network name.
            network = "";
        }
    }

    @Override
    public void onPaidEvent(AdValue value) {
        // The network is fixed at construction, so repeated paid events on one listener all carry
        // the same name.
        slot.reportRevenue(value, network);
    }
}
