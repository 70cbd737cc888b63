/* Stand-in for Firebase Remote Config (Firebase is not served): see remoteconfig.ConfigComponent. */
package remoteconfig;

/** The remote config settings: the fetch timeout and the minimum fetch interval, in seconds. */
public final class RemoteConfigSettings {
    public final int kind;
    public long fetchTimeoutInSeconds = 60L;
    public long minimumFetchIntervalInSeconds = 12 * 60 * 60;

    public RemoteConfigSettings(int kind) {
        this.kind = kind;
    }
}
