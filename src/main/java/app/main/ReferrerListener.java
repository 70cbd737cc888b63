/*
 * Handles one setup result: on OK it reads the referrer, stores it together with the campaign flag
 * in one commit, and then ends the connection.
 */
package app.main;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import store.PrefsStore;

/**
 * Reads the install referrer once. It is stored as "referrer"; a user who came from a campaign
 * (any referrer whose medium is not organic) gets the "Egg" level.
 */
public final class ReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;

    public ReferrerListener(InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            return;
        }
        try {
            String referrer = client.getInstallReferrer().getInstallReferrer();
            // The contains check keeps the first stored referrer, so later reads never overwrite
            // it or the flag.
            if (referrer != null && !PrefsStore.prefs.contains("referrer")) {
                // "utm_source=x&utm_medium=cpc" sets Egg to true; a referrer containing
                // "utm_medium=organic", or an empty one, sets it to false.
                PrefsStore.prefs.edit()
                        .putString("referrer", referrer)
                        .putBoolean("Egg", !referrer.isEmpty() && !referrer.contains("utm_medium=organic"))
                        .commit();
            }
        } catch (RemoteException e) {
            android.util.Log.w("ReferrerListener", "install referrer not read", e);
        } finally {
            // finally ends the connection after both a successful read and a RemoteException, so
            // the client is used only once.
            client.endConnection();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
