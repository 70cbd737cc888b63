/* Stand-in for the Google Play services client (its service is not available). */
package client;

/** A client bound to a remote service. */
public abstract class RemoteClient {
    public abstract Object getService();
}
