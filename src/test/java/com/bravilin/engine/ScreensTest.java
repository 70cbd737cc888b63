/*
 * Opens each screen through TestSupport.open, clicks its controls, advances the main looper with
 * idle and then follows the page each screen starts. Assertions cover binding texts, drawable
 * resource ids, the static timer phase and the ad slots. setUp resets the shared static state, and
 * tearDown destroys every page that was opened, so callbacks from one test cannot reach the next.
 * Many steps depend on looper time: idle(4) lets an ad gate or an animation timer finish before
 * the next page is started, and these timings are part of what the tests pin down.
 */
package com.bravilin.engine;

import static com.bravilin.engine.TestSupport.follow;
import static com.bravilin.engine.TestSupport.idle;
import static com.bravilin.engine.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravilin.engine.pages.AnimActivity;
import com.bravilin.engine.pages.AnimStartActivity;
import com.bravilin.engine.pages.MainActivity;
import com.bravilin.engine.pages.MenuActivity;
import com.bravilin.engine.pages.ServersActivity;
import com.bravilin.engine.pages.VResultActivity;
import com.bravilin.engine.pages.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowVpnService;


import app.ads.AdConfig;
import app.countdown.CardDeck;
import app.countdown.CountdownPhase;
import app.countdown.TimerState;
import app.net.EventTracker;
import app.screens.RetryDialog;
import app.ui.binding.AnimActivityBinding;
import app.ui.binding.ContentBinding;
import app.ui.binding.DetailBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.SimpleTextBinding;
import backend.EventBackend;
import store.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.closePages();
    }

    @Test
    public void welcomeAsksForNotificationsSendsTheLaunchEventAndOpensMain() throws Exception {
        // try-with-resources closes the backend, and the endpoint is cleared in finally so that
        // later tests send no events to a closed port.
        try (EventBackend backend = new EventBackend(0)) {
            EventTracker.endpoint = backend.url();
            // The Egg level is set before the page opens, so the welcome flow runs for that level.
            PrefsStore.prefs.edit().putBoolean("Egg", true).commit();
            WelcomeActivity welcome = open(WelcomeActivity.class);
            // While the welcome page is loading its action button stays disabled, and opening the
            // page requests the notification permission.
            assertFalse(((SimpleTextBinding) welcome.getMainBinding()).actionButton.isEnabled());
            assertEquals("android.permission.POST_NOTIFICATIONS",
                    Shadows.shadowOf(welcome).getLastRequestedPermission().requestedPermissions[0]);
            assertEquals(CountdownPhase.CON, TimerState.phase);
            // One second of looper time lets both the connect and the loading ads finish loading
            // and the launch event reach the backend; awaitEvents waits up to 5000 ms for one
            // event.
            idle(1);
            assertTrue(AdConfig.connectAd().isLoaded());
            assertTrue(AdConfig.loadingAd().isLoaded());
            assertEquals("image", backend.awaitEvents(1, 5000).get(0).getString("senorita"));
            // getNextStartedActivity consumes what it returns, so the null that follows shows only
            // the permission request was started at this point; Main appears after two more
            // seconds.
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                    Shadows.shadowOf(welcome).getNextStartedActivity().getAction());
            assertNull(Shadows.shadowOf(welcome).getNextStartedActivity());
            idle(2);
            assertTrue(follow(welcome) instanceof MainActivity);
            assertTrue(welcome.isFinishing());
        } finally {
            EventTracker.endpoint = null;
        }
    }

    @Test
    public void mainShowsTheServerTheStateAndTheClock() {
        // Before connecting, Main shows the current card's name and image, the off icon, a Connect
        // label, a hidden timer and a ten-minute clock.
        MainActivity main = open(MainActivity.class);
        ContentBinding page = (ContentBinding) main.getMainBinding();
        assertEquals(CardDeck.current.name, page.cardName.getText().toString());
        assertEquals(CardDeck.current.count, Shadows.shadowOf(page.cardImage.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_image_off, Shadows.shadowOf(page.statusImage.getDrawable()).getCreatedFromResId());
        assertEquals("Connect", page.connectText.getText().toString());
        assertEquals(View.GONE, page.timerGroup.getVisibility());
        assertEquals("00:10:00", page.tvStatus.getText().toString());

        // connect runs the service until the app hears "connected", and a fresh Main must then
        // show the connected look: on icon, white Disconnect label, visible timer and hidden
        // disconnected group.
        TestSupport.connect();
        main = open(MainActivity.class);
        page = (ContentBinding) main.getMainBinding();
        assertEquals(R.mipmap.ic_image_on, Shadows.shadowOf(page.statusImage.getDrawable()).getCreatedFromResId());
        assertEquals("Disconnect", page.connectText.getText().toString());
        assertEquals(main.getColor(R.color.white), page.connectText.getCurrentTextColor());
        assertEquals(View.VISIBLE, page.timerGroup.getVisibility());
        assertEquals(View.GONE, page.disconnectedGroup.getVisibility());
    }

    @Test
    public void pickingAServerMakesItCurrentAndMainConnects() {
        // A null prepare result makes VpnService.prepare report that consent was already given, so
        // connecting starts no consent screen.
        ShadowVpnService.setPrepareResult(null);
        MainActivity main = open(MainActivity.class);
        ((ContentBinding) main.getMainBinding()).btnServer.performClick();
        // Four seconds of looper time pass before the server list is started.
        idle(4);
        ServersActivity servers = (ServersActivity) follow(main);
        RecyclerView list = ((RecyclerBinding) servers.getMainBinding()).recyclerView;
        assertEquals(CardDeck.items.size(), list.getAdapter().getItemCount());
        int current = CardDeck.items.indexOf(CardDeck.current);
        // Picks index 1 when the current server is first and 0 otherwise, so the clicked row
        // always differs from the current one.
        int other = current == 0 ? 1 : 0;
        // Measuring and laying out a tall, fixed-size list makes the RecyclerView bind holders for
        // the leading rows; without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        assertTrue(((CheckedTextView) list.findViewHolderForAdapterPosition(current).itemView
                .findViewById(R.id.tv_name)).isChecked());
        // Clicking another row makes it current, sets the phase to CON and finishes the list;
        // onStartState is called as a resume would call it, and Main then reads Connecting.
        list.findViewHolderForAdapterPosition(other).itemView.performClick();
        assertEquals(CardDeck.items.get(other), CardDeck.current);
        assertEquals(CountdownPhase.CON, TimerState.phase);
        assertTrue(servers.isFinishing());
        main.onStartState();
        assertEquals("Connecting", ((ContentBinding) main.getMainBinding()).connectText.getText().toString());
    }

    @Test
    public void leavingTheServerListGoesThroughTheAdGate() {
        ServersActivity servers = open(ServersActivity.class);
        ((RecyclerBinding) servers.getMainBinding()).toolbar.getChildAt(0).performClick();
        assertFalse(servers.isFinishing());
        idle(4);
        assertTrue(servers.isFinishing());
    }

    @Test
    public void menuOpensTheStoreShareAndPolicy() {
        MainActivity main = open(MainActivity.class);
        ((ContentBinding) main.getMainBinding()).btnMenu.performClick();
        MenuActivity menu = (MenuActivity) follow(main);
        HeaderBinding page = (HeaderBinding) menu.getMainBinding();
        // With no app able to handle market links, rating opens the web store address.
        page.btnRate.performClick();
        Intent rate = Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + menu.getPackageName(), rate.getDataString());
        // An activity registered under that package with a market-scheme view filter makes the
        // next rate click resolve to the market URI instead.
        ActivityInfo store = new ActivityInfo();
        store.packageName = "com.android.vending";
        store.name = "Store";
        Shadows.shadowOf(menu.getPackageManager()).addOrUpdateActivity(store);
        Shadows.shadowOf(menu.getPackageManager()).addIntentFilterForActivity(
                new android.content.ComponentName(store.packageName, store.name), viewFilter());
        page.btnRate.performClick();
        assertEquals("market://details?id=" + menu.getPackageName(),
                Shadows.shadowOf(menu).getNextStartedActivity().getDataString());
        // Share opens a chooser titled Share, Policy opens R.string.url, and the toolbar back
        // control finishes the menu at once.
        page.btnShare.performClick();
        Intent chooser = Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        page.btnPolicy.performClick();
        assertEquals(menu.getString(R.string.url), Shadows.shadowOf(menu).getNextStartedActivity().getDataString());
        page.toolbar.getChildAt(0).performClick();
        assertTrue(menu.isFinishing());
    }

    /**
     * CATEGORY_DEFAULT is needed because Android adds it to implicit intents passed to
     * startActivity, so a filter without it would never match.
     */
    private static android.content.IntentFilter viewFilter() {
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        return filter;
    }

    @Test
    public void eggUsersConnectThroughTheAnimPages() {
        // Egg user with the start ad preloaded and consent granted; after Connect, the test runs
        // the service the app asked for.
        PrefsStore.prefs.edit().putBoolean("Egg", true).commit();
        AdConfig.startAd().load();
        idle(0);
        ShadowVpnService.setPrepareResult(null);
        MainActivity main = open(MainActivity.class);
        ((ContentBinding) main.getMainBinding()).btnSwitch.performClick();
        TestSupport.runStartedService();
        // After one second the anim start page opens with the Init title and one ad view child;
        // four seconds later the anim page shows Connecting, its progress text appears one second
        // after that, and four more seconds lead to the result page.
        idle(1);
        AnimStartActivity start = (AnimStartActivity) follow(main);
        AnimActivityBinding startPage = (AnimActivityBinding) start.getMainBinding();
        assertEquals("Init", startPage.toolbar.getTitle().toString());
        assertEquals(1, startPage.adView.getChildCount());
        idle(4);
        AnimActivity anim = (AnimActivity) follow(start);
        AnimActivityBinding page = (AnimActivityBinding) anim.getMainBinding();
        assertEquals("Connecting", page.toolbar.getTitle().toString());
        idle(1);
        assertTrue(page.progressText.getText().toString().startsWith("Connecting... "));
        idle(4);
        assertTrue(follow(anim) instanceof VResultActivity);
    }

    @Test
    public void eggUsersDisconnectThroughTheAnimPages() {
        PrefsStore.prefs.edit().putBoolean("Egg", true).commit();
        TestSupport.connect();
        MainActivity main = open(MainActivity.class);
        ((ContentBinding) main.getMainBinding()).btnSwitch.performClick();
        // Disconnecting an Egg user sets the phase to DIS at once and runs through the same two
        // anim pages.
        assertEquals(CountdownPhase.DIS, TimerState.phase);
        idle(1);
        AnimStartActivity start = (AnimStartActivity) follow(main);
        idle(4);
        AnimActivity anim = (AnimActivity) follow(start);
        AnimActivityBinding page = (AnimActivityBinding) anim.getMainBinding();
        assertEquals("Disconnecting", page.toolbar.getTitle().toString());
        // Five seconds of progress end with the countdown off and a result page that reads
        // Disconnected!.
        idle(5);
        assertTrue(page.progressText.getText().toString().startsWith("Disconnecting... "));
        assertFalse(app.countdown.CountdownHelper.isEnabled());
        VResultActivity result = (VResultActivity) follow(anim);
        assertEquals("Disconnected!", ((DetailBinding) result.getMainBinding()).statusText.getText().toString());
    }

    @Test
    public void resultShowsSuccessTheClockAndTheNativeAdAndLeavesThroughTheAdGate() {
        TestSupport.connect();
        VResultActivity result = open(VResultActivity.class);
        DetailBinding page = (DetailBinding) result.getMainBinding();
        // A connected result shows Succeeded!, the success icon and the content, and hides the
        // fail layout.
        assertEquals("Succeeded!", page.statusText.getText().toString());
        assertEquals(R.mipmap.ic_img_s, Shadows.shadowOf(page.resultIcon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, page.contentLayout.getVisibility());
        assertEquals(View.GONE, page.layoutFail.getVisibility());
        // successAnimator must already be created by the time the page opens, and its first child
        // animator targets animView.
        assertTrue(result.successAnimator.isInitialized());
        assertEquals(page.animView,
                ((android.animation.ObjectAnimator) ((AnimatorSet) result.successAnimator.getValue()).getChildAnimations().get(0)).getTarget());
        // The message shows the default and rewarded seconds added together and formatted as a
        // clock.
        assertEquals(app.countdown.CountdownHelper.formatDuration(app.countdown.CountdownHelper.getDefSeconds()
                + app.countdown.CountdownHelper.getRewSeconds()), page.messageText.getText().toString());
        // idle(0) runs the pending tasks that add the native ad; back then goes through the ad
        // gate and finishes only after four seconds.
        idle(0);
        assertEquals(1, page.adView.getChildCount());
        result.getOnBackPressedDispatcher().onBackPressed();
        idle(4);
        assertTrue(result.isFinishing());
    }

    @Test
    public void theFailedResultOffersAnotherServer() {
        VResultActivity result = open(VResultActivity.class);
        DetailBinding page = (DetailBinding) result.getMainBinding();
        // With no connection the result reads Disconnected!; tapping the fail layout leads, after
        // the gate, to the server list and finishes the result.
        assertEquals("Disconnected!", page.statusText.getText().toString());
        page.layoutFail.performClick();
        idle(4);
        assertTrue(follow(result) instanceof ServersActivity);
        assertTrue(result.isFinishing());
    }

    @Test
    public void retryDialogSaysTryAgainClosesOnOkAndSwallowsBack() {
        MainActivity main = open(MainActivity.class);
        RetryDialog retry = new RetryDialog();
        retry.show(main.getSupportFragmentManager(), "retry");
        // idle(0) lets the fragment transaction commit and the dialog be created; texts puts
        // brackets around each text, hence the bracketed message.
        idle(0);
        assertTrue(TestSupport.texts(retry.getDialog().getWindow().getDecorView()).contains("[Please try again later!]"));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A true return means the dialog consumed the back key and stays open; only OK removes the
        // fragment.
        assertTrue(retry.getDialog().dispatchKeyEvent(back));
        retry.getDialog().findViewById(R.id.btn_ok).performClick();
        idle(0);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("retry"));
    }

    @Test
    public void everyResumeRunsTheStartStep() {
        // The phase is set to CON before the page opens and consent is granted, so Main's resume
        // alone runs the start step and shows Connecting without a click.
        TimerState.phase = CountdownPhase.CON;
        ShadowVpnService.setPrepareResult(null);
        MainActivity main = open(MainActivity.class);
        idle(0);
        assertEquals("Connecting", ((ContentBinding) main.getMainBinding()).connectText.getText().toString());
    }
}
