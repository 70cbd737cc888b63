package app.main;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The user's flags and id. A level is allowed when it is the base level "L1", which every user
 * has, or when the user's flag of that name is set (as "Egg" is by ReferrerListener).
 */
public final class UserPrefs {
    public static SharedPreferences prefs;

    private UserPrefs() {
    }

    public static boolean checkLevel(String level) {
        return "L1".equals(level) || prefs.getBoolean(level, false);
    }

    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public static String getOrCreateUserId() {
        String userId = prefs.getString("userId", "");
        if (userId == null || userId.isEmpty()) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString("userId", userId).commit();
        }
        return userId;
    }
}
