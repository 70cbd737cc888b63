/*
 * Runs the app from its launcher entry, the way the system starts it, and prints what each screen
 * shows, rather than asserting anything. The launcher activity is built from the package manager's
 * launch intent. Twelve seconds of main-looper time let it start its successor, which is then
 * built from the started intent. Finally the number of events the backend received is printed.
 * print and collect walk the decor view depth first, skipping hidden subtrees and empty texts.
 */
package com.bravilin.engine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.EventBackend;
import app.net.EventTracker;

/**
 * The README's start: the app from its launcher intent, under Robolectric. The event backend
 * stand-in listens on this machine; each screen's texts are printed as it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        try (EventBackend backend = new EventBackend(0)) {
            // The endpoint is set before the launcher page is built, so its launch event goes to
            // this backend.
            EventTracker.endpoint = backend.url();
            Intent launcher = ApplicationProvider.getApplicationContext().getPackageManager()
                    .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
            Activity page = Robolectric.buildActivity(
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
            print(page);
            // Twelve seconds let the launcher page start its successor; if it has not, next is
            // null and building that page throws.
            ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
            Intent next = Shadows.shadowOf(page).getNextStartedActivity();
            page = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper();
            print(page);
            System.out.println("events received by the backend: " + backend.awaitEvents(1, 5000).size());
        }
    }

    private static void print(Activity page) {
        StringBuilder texts = new StringBuilder();
        collect(page.getWindow().getDecorView(), texts);
        System.out.println("== " + page.getClass().getSimpleName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped here, unlike in TestSupport, to keep the printed line short.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
