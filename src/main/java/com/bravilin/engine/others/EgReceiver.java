/*
 * Broadcast receiver that acts only while TimerState.phase is BLANK and turns the actions
 * ADD_TIME, HOME and CONNECT into a launch of MainActivity, updating shared static state first
 * where the action needs it. launchMainActivity wraps the launch in a PendingIntent that it sends
 * at once, and rethrows any failure unchecked through sneakyThrow.
 */
package com.bravilin.engine.others;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravilin.engine.base.EgApp;
import com.bravilin.engine.pages.MainActivity;

import app.countdown.CountdownHelper;
import app.countdown.CountdownPhase;
import app.countdown.TimerState;

public final class EgReceiver extends BroadcastReceiver {

   @Override
   public final void onReceive(Context context, final Intent intent) {
      // Any phase other than BLANK ignores the broadcast entirely.
      if (TimerState.phase != CountdownPhase.BLANK) {
         return;
      } else {
         String action = intent.getAction();
         // A broadcast with no action, or with an unrecognised one, does nothing.
         if (action != null) {
            // The hash picks a case and equals confirms it, since different strings can share a
            // hash code.
            switch (action.hashCode()) {
               case -423645237:
                  if (action.equals("ADD_TIME")) {
                     MainActivity.vpnPermissionPending = true;
                     launchMainActivity();
                  }
                  break;
               case 2223327:
                  if (action.equals("HOME")) {
                     launchMainActivity();
                  }
                  break;
               case 1669334218:
                  if (action.equals("CONNECT")) {
                     // When CountdownHelper reports enabled, CONNECT leaves the phase at BLANK and
                     // launches nothing.
                     if (CountdownHelper.isEnabled()) {
                        return;
                     }

                     // Setting CON also makes later broadcasts return early at the phase check
                     // until the phase goes back to BLANK.
                     TimerState.phase = CountdownPhase.CON;
                     launchMainActivity();
                  }
            }
         }

      }
   }

   public static void launchMainActivity() {
      // Post-incrementing TimerState.counter gives each call a request code that differs from
      // recent calls, so FLAG_UPDATE_CURRENT does not merge it with an earlier PendingIntent;
      // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
      PendingIntent pendingIntent = PendingIntent.getActivity(EgApp.instance(), TimerState.counter++, new Intent(EgApp.instance(), MainActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

      try {
         pendingIntent.send();
      } catch (Throwable error) {
         // sneakyThrow throws and never returns, so the outer throw only marks this path as
         // ending.
         throw sneakyThrow(error);
      }
   }

   // Rethrows any throwable, checked ones included, without wrapping it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
