/*
 * Serves as two steps of a remote config fetch. then() ignores the fetched result and returns a
 * task for the activation. onSuccess() reads the three config keys, saves the non-empty ones to
 * PrefsStore.prefs, and hands all three to ConfigStore.
 */
package core;

import config.ConfigStore;
import remoteconfig.ConfigComponent;
import tasks.PendingTask;
import store.PrefsStore;

/**
 * Two steps of the remote config start. As the fetch's last step it activates what was fetched;
 * as its listener it puts the activated configs (baseConfig, vConfig, adConfig) in force and keeps
 * them for the next start. An empty value leaves the config as it is.
 */
public final class RemoteConfigCallback implements PendingTask.SuccessStep, PendingTask.OnSuccess {
    public final ConfigComponent remoteConfig;

    public RemoteConfigCallback(ConfigComponent remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public PendingTask then(Object result) {
        // The returned task completes with whatever activate() yields.
        return PendingTask.forResult(remoteConfig.activate());
    }

    @Override
    public void onSuccess(Object result) {
        String base = remoteConfig.getString("baseConfig");
        String servers = remoteConfig.getString("vConfig");
        String ads = remoteConfig.getString("adConfig");
        android.content.SharedPreferences.Editor editor = PrefsStore.prefs.edit();
        if (!base.isEmpty()) {
            editor.putString("baseConfig", base);
        }
        if (!servers.isEmpty()) {
            editor.putString("vConfig", servers);
        }
        if (!ads.isEmpty()) {
            editor.putString("adConfig", ads);
        }
        // apply() writes in the background; the configs go into force right after, without waiting
        // for the write.
        editor.apply();
        ConfigStore.setBaseConfig(base);
        ConfigStore.setVConfig(servers);
        ConfigStore.setAdConfig(ads);
    }
}
