/* Stand-in for Firebase Remote Config (Firebase is not served): see remoteconfig.ConfigComponent. */
package remote;


import remoteconfig.ConfigComponent;
import remoteconfig.RemoteConfigSettings;

/** Stores the config settings: fetch timeout and minimum fetch interval, in seconds. */
public final class SettingsTask implements Runnable {
    public final ConfigComponent remoteConfig;
    public final int kind;
    public final RemoteConfigSettings settings;

    public SettingsTask(ConfigComponent remoteConfig, int kind, RemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public void run() {
        remoteConfig.fetchHandler.metadata.prefs.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .commit();
    }
}
