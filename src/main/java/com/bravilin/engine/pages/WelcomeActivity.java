/*
 * The entry screen. onCreate calls up.process and ActivityHook.attach before the base onCreate,
 * and UnityPlayerNative.Init after it. initViews disables the action button, may request
 * notification permission and sends a tracking event. onAfterInit launches a PrefetchBlock on an
 * IO-dispatcher scope, then starts the ActionDispatcher from lazyPresenter. It also loads the
 * connect and loading ads and may move TimerState.phase from BLANK to CON.
 */
package com.bravilin.engine.pages;

import app.screens.WelcomeStepAction;

import app.countdown.CountdownHelper;
import app.countdown.CountdownPhase;
import countdown.PrefetchBlock;
import app.countdown.TimerState;

import app.ads.AdConfig;

import app.main.BaseActivity;
import app.main.UserPrefs;

import app.net.EventTracker;

import app.screens.WelcomeBindingInflater;

import app.ui.binding.SimpleTextBinding;

import androidx.activity.result.contract.ActivityResultContracts;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;

import com.android.unitmdf.UnityPlayerNative;
import com.bravilin.engine.base.EgApp;

import androidx.core.content.ContextCompat;

import results.ResultCallback;

import coroutines.CoroutineLauncher;

import hm.mod.update.up;
import hm.hook.ActivityHook;

import org.json.JSONObject;

import dispatchers.IoDispatcher;

import actions.ActionDispatcher;

import state.AdState;

import json.JsonFactory;
import kotlinx.coroutines.CoroutineScopeKt;

@SuppressLint("SetTextI18n")
public final class WelcomeActivity extends BaseActivity {

    public final AdState lazyPresenter =
        new AdState(new WelcomeStepAction(this, 1));

    /**
     * registerForActivityResult must be called before the activity is started, and a field
     * initializer meets that. The grant result goes to ResultCallback(28).
     */
    public final ActivityResultLauncher<String> permissionRequester =
        this.registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new ResultCallback(28));

    public WelcomeActivity() {
        super(WelcomeBindingInflater.inflater);
    }

    @Override
    public void initViews() {
        // Any throwable from this block, including the checked JSONException that JSONObject.put
        // declares, is rethrown unchanged through sneakyThrow.
        try {
            ((SimpleTextBinding) this.getMainBinding())
                .actionButton.setEnabled(
                false);
            // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that nothing is
            // requested. The prompt shows only when the permission is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    EgApp.instance(),
                    "android.permission.POST_NOTIFICATIONS") !=
                    0) {
                this.permissionRequester.launch(
                    "android.permission.POST_NOTIFICATIONS");
            }
            // Every initViews call builds a one-entry JSON event and passes it to
            // EventTracker.track with false.
            JSONObject p = JsonFactory.create();
            p.put("senorita", "image");
            EventTracker.track(p, false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The two hook calls run before super.onCreate, so they act before the base class sets up
        // the activity. UnityPlayerNative.Init runs after it.
        up.process(this);
        ActivityHook.attach(this);
        super.onCreate(savedInstanceState);
        UnityPlayerNative.Init(this);
    }

    @Override
    public void onAfterInit() {
        // The prefetch runs in a freshly built CoroutineScope on the IO dispatcher, so it is not
        // cancelled together with this activity.
        CoroutineLauncher.launch(
            CoroutineScopeKt.CoroutineScope(
                IoDispatcher.IO),
            null,
            new PrefetchBlock(null, null), 3);
        ((ActionDispatcher) this.lazyPresenter.getValue()).start(getLifecycle());
        AdConfig.connectAd().load();
        AdConfig.loadingAd().load();
        // All three conditions must hold. For example, after VResultActivity has reset the phase
        // to BLANK, with the countdown disabled and the stored "Egg" flag true, the phase becomes
        // CON. If Egg is false or the countdown is enabled, it stays BLANK.
        if (TimerState.phase == CountdownPhase.BLANK &&
            !CountdownHelper.isEnabled() &&
            UserPrefs.getBoolean("Egg")) {
            TimerState.phase = CountdownPhase.CON;
        }
    }

    @Override
    public void finishIfRootHidden() {
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes on as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so that their
        // code path visibly ends there.
        throw (T) thrown;
    }

}
