/*
 * Shared helpers for the tests: reset puts the app's static state back before each test, open and
 * follow build pages through the full lifecycle, and closePages destroys them afterwards. The
 * opened list records each controller that open builds, so that closePages can tear the pages down
 * and recreate can find a page's controller. service holds the last VPN service controller built
 * by connect or runStartedService. The expected order is reset in @Before, then open or follow
 * with idle to move time forward, then closePages in @After.
 */
package com.bravilin.engine;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.vl.vlibrary.service.V2RayVpnService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.AdConfig;
import app.ads.AdSlotBase;
import app.countdown.CountdownHelper;
import app.countdown.CountdownPhase;
import app.countdown.TimerState;
import com.bravilin.engine.pages.MainActivity;
import state.AdState;
import vpn.VpnManager;

/**
 * What the tests share: the app's static state put back as a fresh start leaves it, pages opened
 * as the app opens them (and closed after each test), and the VPN service run as the system would.
 */
public final class TestSupport {
    /**
     * Controllers in the order their pages were opened; reset and closePages both empty it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    private static ServiceController<V2RayVpnService> service;

    private TestSupport() {
    }

    /** Closes the pages the test opened, so that they observe nothing after it. */
    public static void closePages() {
        for (ActivityController<?> controller : opened) {
            // Only pages not yet destroyed are taken through pause, stop and destroy, in that
            // lifecycle order.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
    }

    /** Static state the previous test may have left. */
    public static void reset() {
        // Clearing drops the controllers without destroying their pages; closePages is what
        // destroys them.
        opened.clear();
        service = null;
        v2ray.V2RayHolder.point.isRunning = false;
        TimerState.phase = CountdownPhase.BLANK;
        MainActivity.vpnPermissionPending = false;
        VpnManager.connected.setValue(false);
        // Passing null removes every pending countdown callback, so a tick posted in an earlier
        // test cannot fire in this one.
        CountdownHelper.handler.removeCallbacksAndMessages(null);
        for (AdState slot : new AdState[] {AdConfig.animIntroSlot, AdConfig.contentSlot, AdConfig.dismissSlot,
                AdConfig.enterSlot, AdConfig.loadingSlot, AdConfig.exitSlot, AdConfig.animAltSlot,
                AdConfig.animMainSlot, AdConfig.resultSlot, AdConfig.timeRewardSlot}) {
            // Only slots that were already created are touched, so reset never forces a lazy slot
            // into existence; each created ad is disabled, emptied, its load time zeroed,
            // showOnLoad turned off and its status set to 0.
            if (slot.isInitialized()) {
                AdSlotBase ad = (AdSlotBase) slot.getValue();
                ad.enabled = false;
                ad.loadedAd = null;
                ad.loadTime = 0L;
                ad.showOnLoad = false;
                ad.status.setValue(0L);
            }
        }
    }

    public static <T extends Activity> T open(Class<T> page) {
        // Builds an explicit intent for the page with no extras.
        return open(page, new Intent(ApplicationProvider.getApplicationContext(), page));
    }

    public static <T extends Activity> T open(Class<T> page, Intent intent) {
        // create runs alone first, because the context field can only be set once the activity has
        // a base context, and it must be set before start and resume run.
        ActivityController<T> controller = Robolectric.buildActivity(page, intent).create();
        // An activity's context is associated with a display, as on a device (Robolectric leaves
        // it a plain context, whose getDisplay throws).
        ReflectionHelpers.setField(controller.get().getBaseContext(), "mContextType", 2);
        // Running through visible attaches the views to a window, so clicks and layout behave as
        // on a device.
        controller.start().postCreate(null).resume().visible();
        opened.add(controller);
        return controller.get();
    }

    /** Recreates an open page as a rotation does; returns the new instance. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T page) {
        for (ActivityController<?> controller : opened) {
            // Controllers are matched by identity; recreate swaps in the new instance inside the
            // same controller, so later lookups find the new page.
            if (controller.get() == page) {
                return (T) controller.recreate().get();
            }
        }
        throw new AssertionError("not open");
    }

    /** Opens the page that the given page last started, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        // getNextStartedActivity consumes the intent, so following a page twice needs two starts;
        // the next page is opened with that very intent and keeps its extras.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no page");
        }
        try {
            return open((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread's work due in the next given seconds. */
    public static void idle(long seconds) {
        // With a duration, the paused main looper's clock moves forward and runs every task due in
        // that time; idle(0) runs only what is due now.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** Brings the VPN up as the service would for the given server: the app hears "connected". */
    public static void connect() {
        // Starts the service directly with a fixed config, with no consent and no page involved;
        // idleMainLooper then delivers the connected update to the app.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), V2RayVpnService.class)
                .putExtra("config", new vpn.VpnConfig("US", "192.0.2.10", "us.vpn.example.com", "/ws"));
        service = Robolectric.buildService(V2RayVpnService.class, intent).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
    }

    /** The texts the page shows, in view order. */
    public static String texts(Activity page) {
        return texts(page.getWindow().getDecorView());
    }

    public static String texts(android.view.View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        return texts.toString();
    }

    private static void collect(android.view.View view, StringBuilder texts) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        // Unlike StartApp, empty texts still add "[]", so the tests check texts with contains
        // rather than equality.
        if (view instanceof android.widget.TextView) {
            texts.append('[').append(((android.widget.TextView) view).getText()).append(']');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Starts the VPN service the app asked for (the last started service intent). */
    public static V2RayVpnService runStartedService() {
        // Takes the intent the app passed when starting the service, so the service receives the
        // app's own config; it fails if the app started nothing.
        Intent intent = Shadows.shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext())
                .getNextStartedService();
        if (intent == null) {
            throw new AssertionError("no service was started");
        }
        service = Robolectric.buildService(V2RayVpnService.class, intent).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        return service.get();
    }
}
