/* Stand-in for Firebase Remote Config (Firebase is not served): see remoteconfig.ConfigComponent. */
package fetch;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import exec.DirectExecutor;
import tasks.PendingTask;

/** Fetches from the local source (see ConfigComponent) and keeps the fetch metadata. */
public final class FetchHandler {
    public static final long defaultMinimumFetchInterval = 12 * 60 * 60;

    public final Metadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final Cache cache = new Cache();
    public final Executor executor = DirectExecutor.INSTANCE;
    public final Context context;
    private Map<String, String> fetched;

    public FetchHandler(Context context) {
        this.context = context;
        this.metadata = new Metadata(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
    }

    public synchronized void putFetched(Map<String, String> values) {
        fetched = values;
    }

    public synchronized Map<String, String> takeFetched() {
        Map<String, String> values = fetched;
        fetched = null;
        return values;
    }

    /** The fetch metadata (settings, last fetch time). */
    public static final class Metadata {
        public final SharedPreferences prefs;

        Metadata(SharedPreferences prefs) {
            this.prefs = prefs;
        }
    }

    /** The last fetched configs, as a completed task. */
    public static final class Cache {
        public PendingTask get() {
            // This always gives a null result here, but Firebase Remote Config's cache gives the
            // configs last stored on the device.
            return PendingTask.forResult(null);
        }
    }
}
