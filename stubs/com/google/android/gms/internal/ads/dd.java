/* Stand-in for the Google Mobile Ads SDK start (the SDK is not served): see ads.AdsSettingsManager. */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The SDK's flag registry; Z7 is "start on a background thread" (off). */
public final class dd {
    public static final Flag Z7 = new Flag("gads:init:init_on_bg_thread", Boolean.FALSE);
    private static boolean registered;

    private dd() {
    }

    public static synchronized void X7gP4L9fQ(Context context) {
        registered = true;
    }

    /** A flag and its default value. */
    public static final class Flag {
        public final String key;
        public final Object defaultValue;

        public Flag(String key, Object defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public Object V9xT3L7pJ() {
            return defaultValue;
        }
    }
}
