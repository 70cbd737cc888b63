/* Stand-in for the Google Play services client (its service is not available). */
package client;

/** Sends a request to a connected client's service. */
public interface ClientCallback {
    void sendAppSetIdRequest(RemoteClient client, Object callback);
}
