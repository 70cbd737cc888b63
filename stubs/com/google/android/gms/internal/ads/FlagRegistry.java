/* Stand-in for the Google Mobile Ads SDK start (the SDK is not served): see ads.AdsSettingsManager. */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The SDK's flag registry; backgroundInit is "start on a background thread" (off). */
public final class FlagRegistry {
    public static final Flag backgroundInit = new Flag(Boolean.FALSE);

    private FlagRegistry() {
    }

    /** Registers the flags with the context: the defaults need nothing. */
    public static void register(Context context) {
    }

    /** A flag, read as its default value. */
    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object get() {
            return defaultValue;
        }
    }
}
