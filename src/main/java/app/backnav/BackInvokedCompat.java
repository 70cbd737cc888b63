/*
 * Connects an activity's back-invoked dispatcher to a BackHandler. getDispatcher fetches the
 * dispatcher, and registerBackCallback wraps the handler's onBackPressed, registers it through
 * BackCompatImpl and returns it. unregisterBackCallback needs that same dispatcher and callback to
 * remove it.
 */
package app.backnav;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

import backcompat.BackCompatImpl;

public abstract class BackInvokedCompat {
    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, BackHandler handler) {
        // A null handler throws NullPointerException here, before anything is registered.
        Objects.requireNonNull(handler);
        OnBackInvokedCallback callback = handler::onBackPressed;
        // dispatcher must be an OnBackInvokedDispatcher. The callback is returned so the caller can
        // keep it.
        BackCompatImpl.registerCallback((OnBackInvokedDispatcher) dispatcher, callback);
        return callback;
    }

    /**
     * Both arguments are typed Object, so dispatcher must really be an OnBackInvokedDispatcher,
     * and callback is passed through BackCompatImpl.toCallback before removal.
     */
    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(BackCompatImpl.toCallback(callback));
    }
}
