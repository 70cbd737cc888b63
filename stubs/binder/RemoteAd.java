/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package binder;

import android.os.RemoteException;

/** The ad's remote side: where its paid-event listener is set. */
public class RemoteAd {
    public PaidEventListenerWrapper paidListener;

    public void setPaidEventListener(PaidEventListenerWrapper listener) throws RemoteException {
        this.paidListener = listener;
    }
}
