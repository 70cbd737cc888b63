/*
 * Exercises connect and disconnect through Main and the VPN service, the consent screen, the time
 * budget, the rewarded-time dialogs and the notification broadcasts. Pages open through
 * TestSupport, the service is started by hand from the intent the app sent, and idle moves the
 * looper forward so that timers and ad gates fire. Static state links the pages, the service and
 * CountdownHelper: TimerState.phase, MainActivity.vpnPermissionPending and the def_seconds and
 * rew_seconds preferences. That is why every test starts with reset and ends with closePages.
 */
package com.bravilin.engine;

import static com.bravilin.engine.TestSupport.follow;
import static com.bravilin.engine.TestSupport.idle;
import static com.bravilin.engine.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.bravilin.engine.pages.MainActivity;
import com.bravilin.engine.pages.VResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowVpnService;

import app.countdown.CardDeck;
import app.countdown.CountdownPhase;
import app.countdown.TimerState;
import app.countdown.CountdownHelper;
import app.ui.binding.ContentBinding;
import app.ui.binding.DetailBinding;
import store.PrefsStore;
import vpn.VpnConfig;
import vpn.VpnManager;

@RunWith(RobolectricTestRunner.class)
public class VpnFlowTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.closePages();
    }

    private static ContentBinding views(MainActivity main) {
        // The binding is read on every call, so after recreate the new page's views are the ones
        // seen.
        return (ContentBinding) main.getMainBinding();
    }

    @Test
    public void connectStartsTheServiceWithTheServerAndEndsOnTheSuccessPage() {
        ShadowVpnService.setPrepareResult(null);
        MainActivity main = open(MainActivity.class);
        // The click changes the label to Connecting and disables the menu at once.
        views(main).btnSwitch.performClick();
        assertEquals("Connecting", views(main).connectText.getText().toString());
        assertFalse(views(main).btnMenu.isEnabled());
        // peek leaves the service intent in place, so runStartedService can still take it below;
        // its config carries the current card's address.
        Intent started = Shadows.shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext())
                .peekNextStartedService();
        VpnConfig config = (VpnConfig) started.getSerializableExtra("config");
        assertEquals(CardDeck.current.model.getIp(), config.ip);

        TestSupport.runStartedService();
        // A running service turns the countdown on; after five seconds Main starts the result
        // page, which shows Succeeded!.
        assertTrue(CountdownHelper.isEnabled());
        idle(5);
        Activity result = follow(main);
        assertTrue(result instanceof VResultActivity);
        assertEquals("Succeeded!", ((DetailBinding) ((VResultActivity) result).getMainBinding()).statusText.getText().toString());
    }

    @Test
    public void consentGrantedConnectsAndConsentDeniedDoesNotAskAgain() {
        // A non-null prepare result means consent is still needed, so Main starts that intent for
        // a result.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.SETUP_VPN"));
        MainActivity main = open(MainActivity.class);
        views(main).btnSwitch.performClick();
        Intent consent = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        // Cancelling returns the phase to BLANK, and a later onStartState must not ask again.
        Shadows.shadowOf(main).receiveResult(consent, Activity.RESULT_CANCELED, null);
        assertEquals(CountdownPhase.BLANK, TimerState.phase);
        main.onStartState();
        assertNull(Shadows.shadowOf(main).getNextStartedActivityForResult());

        // A fresh click asks again; accepting starts the service and sets the Connecting label.
        views(main).btnSwitch.performClick();
        consent = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(main).receiveResult(consent, Activity.RESULT_OK, null);
        assertNotNull(Shadows.shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext())
                .peekNextStartedService());
        assertEquals("Connecting", views(main).connectText.getText().toString());
    }

    @Test
    public void withNoTimeLeftConnectShowsTheSnackbarAndStartsNothing() {
        // With both time budgets at zero, Connect shows the snackbar text after a second, starts
        // no service and keeps the Connect label.
        PrefsStore.prefs.edit().putInt("def_seconds", 0).putInt("rew_seconds", 0).commit();
        MainActivity main = open(MainActivity.class);
        views(main).btnSwitch.performClick();
        idle(1);
        assertTrue(TestSupport.texts(main).contains("[Times has passed!]"));
        assertNull(Shadows.shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext())
                .peekNextStartedService());
        assertEquals("Connect", views(main).connectText.getText().toString());
    }

    @Test
    public void disconnectStopsTheServiceAndEndsOnTheDisconnectedPage() {
        // After connect, Disconnect turns the label to Disconnecting; five seconds later the
        // countdown is off and the result page shows the fail layout.
        TestSupport.connect();
        MainActivity main = open(MainActivity.class);
        assertEquals("Disconnect", views(main).connectText.getText().toString());
        views(main).btnSwitch.performClick();
        assertEquals("Disconnecting", views(main).connectText.getText().toString());
        idle(5);
        assertFalse(CountdownHelper.isEnabled());
        VResultActivity result = (VResultActivity) follow(main);
        DetailBinding page = (DetailBinding) result.getMainBinding();
        assertEquals("Disconnected!", page.statusText.getText().toString());
        assertEquals(View.VISIBLE, page.layoutFail.getVisibility());
    }

    @Test
    public void watchingTheRewardedAdAddsTheMinutes() {
        MainActivity main = open(MainActivity.class);
        // Add 10 shows the "watch" dialog offering 10mins; OK plays the rewarded ad, and after
        // three seconds that dialog is gone.
        views(main).btnAdd10.performClick();
        idle(0);
        DialogFragment watch = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("watch");
        assertTrue(TestSupport.texts(watch.getDialog().getWindow().getDecorView()).contains("10mins"));
        watch.getDialog().findViewById(R.id.btn_ok).performClick();
        idle(3);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("watch"));
        // The reward is 600 seconds, and the clock reads 00:20:00 because it adds those 600 to the
        // 600 default seconds shown as 00:10:00 before connecting.
        assertEquals(600, CountdownHelper.getRewSeconds());
        assertEquals("00:20:00", CountdownHelper.getClock().getValue());
        // A "time" dialog then confirms the grant; its OK closes it after the next five seconds.
        DialogFragment granted = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("time");
        granted.getDialog().findViewById(R.id.btn_ok).performClick();
        idle(5);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("time"));
    }

    @Test
    public void theAddTimeDialogsCloseWhenThePageIsRecreated() {
        MainActivity main = open(MainActivity.class);
        views(main).btnAdd10.performClick();
        idle(0);
        // Recreating the page drops the watch dialog instead of restoring it; the same holds for
        // the time dialog further down.
        main = TestSupport.recreate(main);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("watch"));
        views(main).btnAdd10.performClick();
        idle(0);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("watch")).getDialog()
                .findViewById(R.id.btn_ok).performClick();
        idle(3);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("time"));
        main = TestSupport.recreate(main);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("time"));
    }

    @Test
    public void theClockCountsDownWhileConnectedAndStopsTheVpnAtZero() {
        // A budget of 1 + 3 = 4 seconds: after one second the total is 3 and the default part is
        // 0, so default seconds are spent before rewarded ones.
        PrefsStore.prefs.edit().putInt("def_seconds", 1).putInt("rew_seconds", 3).commit();
        TestSupport.connect();
        VResultActivity result = open(VResultActivity.class);
        int left = CountdownHelper.getDefSeconds() + CountdownHelper.getRewSeconds();
        idle(1);
        assertEquals(left - 1, CountdownHelper.getDefSeconds() + CountdownHelper.getRewSeconds());
        assertEquals(0, CountdownHelper.getDefSeconds());
        assertTrue(CountdownHelper.isEnabled());
        // Four more seconds bring the clock to 00:00:00, and the countdown switches itself off.
        idle(4);
        assertEquals("00:00:00", ((DetailBinding) result.getMainBinding()).messageText.getText().toString());
        assertFalse(CountdownHelper.isEnabled());
    }

    @Test
    public void notificationActionsWorkOnlyWhenIdle() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // HOME starts Main whatever the phase.
        app.sendBroadcast(new Intent("HOME").setPackage(app.getPackageName()));
        idle(0);
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // With the phase BLANK and no VPN running, CONNECT sets the phase to CON and starts a
        // page.
        app.sendBroadcast(new Intent("CONNECT").setPackage(app.getPackageName()));
        idle(0);
        assertEquals(CountdownPhase.CON, TimerState.phase);
        assertNotNull(Shadows.shadowOf(app).getNextStartedActivity());
        // Once the phase is CON, ADD_TIME does nothing: the flag stays false and no page is
        // started.
        app.sendBroadcast(new Intent("ADD_TIME").setPackage(app.getPackageName()));
        idle(0);
        assertFalse(MainActivity.vpnPermissionPending);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());

        // When connected, CONNECT leaves the phase at BLANK.
        TimerState.phase = CountdownPhase.BLANK;
        TestSupport.connect();
        app.sendBroadcast(new Intent("CONNECT").setPackage(app.getPackageName()));
        idle(0);
        assertEquals(CountdownPhase.BLANK, TimerState.phase);

        // When connected, ADD_TIME sets vpnPermissionPending and starts Main; opening Main with
        // that intent shows the watch dialog and clears the flag.
        app.sendBroadcast(new Intent("ADD_TIME").setPackage(app.getPackageName()));
        idle(0);
        assertTrue(MainActivity.vpnPermissionPending);
        MainActivity main = open(MainActivity.class, Shadows.shadowOf(app).getNextStartedActivity());
        idle(0);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("watch"));
        assertFalse(MainActivity.vpnPermissionPending);
    }
}
