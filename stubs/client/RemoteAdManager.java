/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package client;

import android.os.RemoteException;

import binder.RemoteAd;

/** The interstitial's remote side: where its content callback is set. */
public class RemoteAdManager extends RemoteAd {
    public ContentCallbackAdapter contentCallback;

    public void setContentCallback(ContentCallbackAdapter callback) throws RemoteException {
        this.contentCallback = callback;
    }
}
