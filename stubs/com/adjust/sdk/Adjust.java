/* Stand-in for the Adjust attribution SDK (not served): it keeps what it is given, sends nothing. */
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The attribution SDK: started once with a config; counts sessions by resume and pause; keeps the
 * session parameters and the ad revenues tracked.
 */
public final class Adjust {
    public static AdjustConfig config;
    public static final Map<String, String> sessionCallbackParameters = new LinkedHashMap<>();
    public static final List<AdjustAdRevenue> adRevenues = new ArrayList<>();
    public static boolean resumed;
    public static int sessions;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void addSessionCallbackParameter(String key, String value) {
        sessionCallbackParameters.put(key, value);
    }

    public static void onResume() {
        if (!resumed) {
            // Every resume after a pause counts here, but Adjust starts a new session only after
            // about thirty minutes away.
            sessions++;
        }
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static synchronized void trackAdRevenue(AdjustAdRevenue revenue) {
        adRevenues.add(revenue);
    }
}
