/* Stand-in for Firebase Remote Config (Firebase is not served): see remoteconfig.ConfigComponent. */
package remoteconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import exec.DirectExecutor;
import fetch.FetchHandler;
import tasks.PendingTask;

/**
 * Stand-in for Firebase Remote Config. Its "server" is a local source: the JSON object in the
 * app's file remote_config.json (string values by key). A fetch reads it, no more often than the
 * minimum fetch interval; activate puts the fetched values in force; getString reads them ("" for
 * a key that has none). Jobs run on the calling thread.
 */
public final class ConfigComponent {
    /**
     * Jobs run on the calling thread here; Firebase Remote Config runs them on its own background
     * executors.
     */
    public final Executor executor = DirectExecutor.INSTANCE;
    public final FetchHandler fetchHandler;
    private final Map<String, String> active = new HashMap<>();

    public ConfigComponent(Context context) {
        this.fetchHandler = new FetchHandler(context);
    }

    public ConfigComponent getDefault() {
        return this;
    }

    /**
     * Returns a plain boolean at once, where Firebase's activate returns a task.
     */
    public synchronized boolean activate() {
        Map<String, String> fetched = fetchHandler.takeFetched();
        if (fetched == null) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        return true;
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    /** Fetch, then activate, as one task. */
    public PendingTask fetchAndActivate() {
        long interval = fetchHandler.metadata.prefs.getLong("minimum_fetch_interval_in_seconds",
                FetchHandler.defaultMinimumFetchInterval);
        return fetchHandler.cache.get()
                .continueWithTask(fetchHandler.executor,
                        new continuation.FetchContinuation(fetchHandler, interval, fetchHandler.customHeaders))
                .onSuccessTask(executor, result -> PendingTask.forResult(activate()));
    }
}
