/* Stand-in for a native game-engine module the welcome page starts; the engine is not rebuilt. */
package com.android.unitmdf;

import android.app.Activity;

/** Started once by the welcome page; the stand-in only notes that it was. */
public final class UnityPlayerNative {
    public static boolean started;

    private UnityPlayerNative() {
    }

    public static void Init(Activity activity) {
        started = true;
    }
}
