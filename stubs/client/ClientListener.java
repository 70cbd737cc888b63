/* Stand-in for the Google Play services client (its service is not available). */
package client;

import com.google.android.gms.common.ConnectionResult;

/** Told how a connection to a service went. */
public interface ClientListener {
    void onConnectionResult(ConnectionResult result);
}
