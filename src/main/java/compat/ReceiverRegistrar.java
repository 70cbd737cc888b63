/*
 * Registers a broadcast receiver flagged as not exported on API 33 and up; older levels use the
 * plain call, which has no such flag.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/** Registers a receiver for the app's own broadcasts, not exported on API 33 and above. */
public final class ReceiverRegistrar {
    private ReceiverRegistrar() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // With this flag, only broadcasts sent from within the app reach the receiver.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
