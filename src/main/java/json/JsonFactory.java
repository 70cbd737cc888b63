/*
 * Builds a fresh JSONObject on every call, stamped with the user id, package name, OS release,
 * device model, default locale and creation time. Callers then add fields specific to the event.
 */
package json;

import android.os.Build;

import com.bravilin.engine.base.EgApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import app.main.UserPrefs;

/** A new event carrying the fields every event shares: who, which app, which device, when. */
public final class JsonFactory {
    private JsonFactory() {
    }

    public static JSONObject create() throws JSONException {
        JSONObject event = new JSONObject();
        event.put("user_id", UserPrefs.getOrCreateUserId());
        event.put("package", EgApp.instance().getPackageName());
        event.put("os_version", Build.VERSION.RELEASE);
        event.put("model", Build.MODEL);
        event.put("locale", Locale.getDefault().toString());
        // Uses epoch milliseconds read at build time, so each event carries the moment it was
        // created.
        event.put("time", System.currentTimeMillis());
        return event;
    }
}
