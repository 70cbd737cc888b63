/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package binder;

import adsapi.AdValue;
import adsapi.OnPaidEventListener;

/** Carries a paid-event listener to the ad's remote side. */
public final class PaidEventListenerWrapper implements OnPaidEventListener {
    public final OnPaidEventListener listener;

    public PaidEventListenerWrapper(OnPaidEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        listener.onPaidEvent(value);
    }
}
