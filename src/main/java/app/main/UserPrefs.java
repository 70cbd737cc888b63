/*
 * Reads level flags from PrefsStore and creates a user id on first request.
 */
package app.main;


import java.util.UUID;
import store.PrefsStore;

/**
 * The user's flags and id. A level is allowed when it is the base level "L1", which every user
 * has, or when the user's flag of that name is set (as "Egg" is by ReferrerListener).
 */
public final class UserPrefs {
    private UserPrefs() {
    }

    public static boolean checkLevel(String level) {
        // "L1" answers true without reading preferences; any other level is false until its flag
        // is stored as true.
        return "L1".equals(level) || PrefsStore.prefs.getBoolean(level, false);
    }

    public static boolean getBoolean(String key) {
        return PrefsStore.prefs.getBoolean(key, false);
    }

    public static String getOrCreateUserId() {
        String userId = PrefsStore.prefs.getString("userId", "");
        // A missing key yields the empty default, so the first call stores a random UUID and later
        // calls return that same id.
        if (userId == null || userId.isEmpty()) {
            userId = UUID.randomUUID().toString();
            PrefsStore.prefs.edit().putString("userId", userId).commit();
        }
        return userId;
    }
}
