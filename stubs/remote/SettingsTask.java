/* Stand-in for Firebase Remote Config (Firebase is not served): see remoteconfig.ConfigComponent. */
package remote;

import androidx.emoji2.text.C5r8J1xNq_2;

import remoteconfig.ConfigComponent;

/** Stores the config settings: fetch timeout and minimum fetch interval, in seconds. */
public final class SettingsTask implements Runnable {
    public final ConfigComponent remoteConfig;
    public final int kind;
    public final C5r8J1xNq_2 settings;

    public SettingsTask(ConfigComponent remoteConfig, int kind, C5r8J1xNq_2 settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public void run() {
        remoteConfig.fetchHandler.metadata.prefs.edit()
                .putLong("fetch_timeout_in_seconds", settings.X7gP4L9fQ)
                .putLong("minimum_fetch_interval_in_seconds", settings.Hk2M1d8Nc)
                .commit();
    }
}
