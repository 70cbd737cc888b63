/*
 * Static helpers for the platform back-invoked dispatcher: one registers a callback at overlay
 * priority, the other casts an untyped object to a callback.
 */
package backcompat;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** Registers back callbacks at overlay priority (API 33 and up). */
public final class BackCompatImpl {
    private BackCompatImpl() {
    }

    public static void registerCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static OnBackInvokedCallback toCallback(Object callback) {
        // Throws ClassCastException when the object is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback) callback;
    }
}
