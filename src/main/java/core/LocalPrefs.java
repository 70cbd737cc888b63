package core;

import android.content.SharedPreferences;

/** Where the once-only device facts and the user id are kept (see store.PrefsStore). */
public final class LocalPrefs {
    public static SharedPreferences prefs;

    private LocalPrefs() {
    }
}
