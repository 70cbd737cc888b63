/* Stand-in for Firebase Remote Config (Firebase is not served): see remoteconfig.ConfigComponent. */
package continuation;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import fetch.FetchHandler;
import tasks.PendingTask;

/**
 * Fetches unless the last fetch is younger than the interval: reads remote_config.json from the
 * app's files (no file: no values) and hands the values to the handler for activation.
 */
public final class FetchContinuation implements PendingTask.Continuation {
    public final FetchHandler handler;
    public final long intervalSeconds;
    public final Map<String, String> headers;

    public FetchContinuation(FetchHandler handler, long intervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.intervalSeconds = intervalSeconds;
        this.headers = headers;
    }

    @Override
    public PendingTask then(PendingTask previous) {
        long now = System.currentTimeMillis();
        long last = handler.metadata.prefs.getLong("last_fetch_time_in_millis", -1L);
        if (last >= 0 && now - last < intervalSeconds * 1000L) {
            // A throttled fetch gives a null result here, but Firebase Remote Config answers with
            // a response that marks the locally stored configs as used.
            return PendingTask.forResult(null);
        }
        File source = new File(handler.context.getFilesDir(), "remote_config.json");
        Map<String, String> values = new HashMap<>();
        try {
            if (source.exists()) {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8));
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, json.getString(key));
                }
            }
        } catch (IOException | JSONException e) {
            PendingTask failed = new PendingTask();
            failed.setException(e);
            return failed;
        }
        handler.metadata.prefs.edit().putLong("last_fetch_time_in_millis", now).apply();
        handler.putFetched(values);
        return PendingTask.forResult(values);
    }
}
