/*
 * Opens the private preferences file named engine and keeps it in a static field.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file: free time (def_seconds, rew_seconds), the revenue total (gpts),
 * the device facts, the configs and the ad counters. attach opens it.
 */
public final class PrefsStore {
    public static SharedPreferences prefs;

    private PrefsStore() {
    }

    public static void attach(Context context) {
        // prefs stays null until attach runs, so attach must be called before any read.
        prefs = context.getSharedPreferences("engine", Context.MODE_PRIVATE);
    }
}
