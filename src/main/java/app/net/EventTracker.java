/*
 * track turns the event into text on the calling thread and either sends it at once or queues it
 * on a single-thread executor, so queued events go out one at a time in order. send looks up the
 * address on every call, posts the JSON, and only logs the response code or the exception.
 */
package app.net;

import com.bravilin.engine.R;
import com.bravilin.engine.base.EgApp;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import state.AdState;

/**
 * Sends the app's events, each a JSON object, to the event backend with an HTTP POST. The backend's
 * address is the string resource event_url unless endpoint is set. With now = false the event is
 * sent from the tracker's own thread; with now = true on the calling thread. A failed send is
 * logged and dropped.
 */
public final class EventTracker {
    public static final AdState state = new AdState(() -> Executors.newSingleThreadExecutor());
    /**
     * Volatile, so a value set on any thread is seen by the sender thread.
     */
    public static volatile String endpoint;

    private EventTracker() {
    }

    public static void track(JSONObject event, boolean now) {
        // Serialized before the hand-off, so later changes to the JSONObject do not alter a queued
        // event.
        String body = event.toString();
        if (now) {
            send(body);
        } else {
            ((ExecutorService) state.getValue()).execute(() -> send(body));
        }
    }

    private static void send(String body) {
        String address = endpoint != null ? endpoint : EgApp.instance().getString(R.string.event_url);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            // Integer division groups the codes: 204 gives 2 and passes, while 404 gives 4 and -1,
            // for a reply that is not valid HTTP, gives 0; both of those are logged.
            if (code / 100 != 2) {
                android.util.Log.w("EventTracker", "event refused with HTTP " + code);
            }
        } catch (IOException e) {
            android.util.Log.w("EventTracker", "event not sent: " + e);
        }
    }
}
