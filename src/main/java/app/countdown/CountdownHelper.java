/*
 * Static helpers for the countdown. They read the default and reward second counts from
 * PrefsStore, format seconds as hours, minutes and seconds, and expose the clock LiveData held by
 * an AdState built from ElapsedClockProvider. stopService broadcasts a service intent and cancels
 * any pending stopRunnable post on the main-thread handler.
 */
package app.countdown;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;


import java.io.Serializable;

import store.PrefsStore;
import vpn.VpnManager;
import textutil.ConstructorFlag;
import state.AdState;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownHelper {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static String label = "";
    public static final CountdownTick stopRunnable = new CountdownTick(2);

    public static final AdState state = new AdState(ElapsedClockProvider.instance);

    /**
     * The cast relies on the AdState value being the MutableLiveData that
     * ElapsedClockProvider.invoke returns.
     */
    public static MutableLiveData getClock() {
        return (MutableLiveData) state.getValue();
    }

    /**
     * Falls back to 600 seconds when the preference is unset.
     */
    public static int getDefSeconds() {
        return PrefsStore.prefs.getInt("def_seconds", 600);
    }

    public static int getRewSeconds() {
        return PrefsStore.prefs.getInt("rew_seconds", 0);
    }

    public static boolean isEnabled() {
        // Only an exact Boolean.TRUE counts. A null or false LiveData value gives false.
        return Intrinsics.areEqual(VpnManager.connected.getValue(), Boolean.TRUE);
    }

    /**
     * For example, 3725 gives totalMinutes 62, hours 1, minutes 2 and seconds 5. Each part under
     * 10 goes through prefixWith with "0". Hours are not wrapped at 24.
     */
    public static String formatDuration(int totalSeconds) {
        int totalMinutes = totalSeconds / 60;
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        int seconds = totalSeconds % 60 % 60;
        return (hours < 10 ? ConstructorFlag.prefixWith("0", hours) : String.valueOf(hours)) + ":"
                + (minutes < 10 ? ConstructorFlag.prefixWith("0", minutes) : String.valueOf(minutes)) + ":"
                + (seconds < 10 ? ConstructorFlag.prefixWith("0", seconds) : String.valueOf(seconds));
    }

    public static void stopService() {
        Context context = VpnManager.getContext();
        // A failure while building or sending the broadcast is only printed, and the callback
        // removal below still runs.
        try {
            Intent intent = new Intent();
            intent.setAction("com.v2ray.ang.action.service");
            intent.putExtra("key", 4);
            intent.putExtra("content", (Serializable) "");
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removing the posted runnable keeps a pending tick from running after the service stop
        // has been requested.
        handler.removeCallbacks(stopRunnable);
    }
}
