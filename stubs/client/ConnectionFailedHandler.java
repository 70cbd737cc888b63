/* Stand-in for the Google Play services client (its service is not available). */
package client;

import com.google.android.gms.common.ConnectionResult;

/** Told that a connection failed. */
public interface ConnectionFailedHandler {
    void onConnectionFailed(ConnectionResult result);
}
