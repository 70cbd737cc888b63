/*
 * Runs the main connect screen: it shows the countdown and connection state in the bound views,
 * binds the buttons to tasks, and starts or stops the VPN service. toggleConnection picks a
 * direction from CountdownHelper.isEnabled(). Disconnecting shows a busy state and hands off to ad
 * flows or to the dispatcher held in vpnServiceLazy. Connecting checks the remaining seconds and
 * VPN permission, and then startVpn builds a VpnConfig from CardDeck.current. setConnectingState
 * disables the buttons and onResume enables them again, while ignoreResume and
 * vpnPermissionPending let onStartState and onResume skip one refresh.
 */
package com.bravilin.engine.pages;

import clicks.ViewClicks;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.VpnService;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.bravilin.engine.R;
import com.bravilin.engine.others.VModel;
import com.vl.vlibrary.service.V2RayVpnService;

import actions.ActionDispatcher;

import app.ads.AdConfig;

import app.ui.binding.ContentBinding;

import androidx.activity.result.contract.ActivityResultContracts;

import coroutines.CoroutineLauncher;

import app.countdown.CardDeck;
import app.countdown.CardItem;
import app.countdown.CountdownHelper;
import countdown.CountdownJob;
import app.countdown.CountdownPhase;
import app.countdown.TimerState;

import dispatchers.IoDispatcher;

import app.loader.AdLoader;

import app.main.BaseActivity;
import app.main.UserPrefs;

import result.ResultCallback;

import app.screens.FunctionObserver;
import app.screens.MainActionTask;
import app.screens.MainActivityHandler;
import app.screens.MainBindingInflater;

import state.AdState;

import vpn.VpnConfig;
import vpn.VpnManager;
import kotlinx.coroutines.CoroutineScopeKt;

public final class MainActivity extends BaseActivity {

    public final AdState menuLazy = new AdState(new MainActionTask(this, 19));
    /**
     * Built lazily on first getValue(); toggleConnection treats the value as an ActionDispatcher
     * and starts it against this activity's lifecycle on the non-"Egg" disconnect path.
     */
    public final AdState vpnServiceLazy = new AdState(new MainActionTask(this, 2));
    /**
     * When true, onResume returns right after launching the countdown job, and onStartState clears
     * it and returns without toggling or loading the ad; onPause clears it as well.
     */
    public boolean ignoreResume = false;
    /**
     * Static, so it holds across activity instances; onStartState consumes it once, running the
     * AdLoader path and returning before the ignoreResume and phase checks.
     */
    public static boolean vpnPermissionPending = false;
    /**
     * Passed as the last argument to AdLoader.load in the pending-permission branch of
     * onStartState.
     */
    public final MainActivityHandler vpnPermissionCallback = new MainActivityHandler(this, 0);
    /**
     * Registered during field initialisation so the launcher exists before the activity starts.
     */
    public final ActivityResultLauncher vpnPrepareLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ResultCallback(24, this));
    /**
     * Lazily created animator, started by setConnectingState and ended at the top of each
     * non-skipped onResume.
     */
    public final AdState connectAnimatorLazy = new AdState(new MainActionTask(this, 0));

    /**
     * Every getMainBinding() result in this class is cast to ContentBinding, so the inflater
     * passed here must produce that binding.
     */
    public MainActivity() {
        super(MainBindingInflater.INSTANCE);
    }

    @Override
    public final void onStartState() {
        if (vpnPermissionPending) {
            vpnPermissionPending = false;
            AdLoader.load(5L,
                    this,
                    new MainActionTask(this, 16),
                    new MainActionTask(this, 17),
                    vpnPermissionCallback);
            return;
        }

        if (ignoreResume) {
            ignoreResume = false;
            return;
        }

        // Only phases with ordinal 1 or 2 re-run toggleConnection; every path that reaches here
        // then loads the loading ad.
        int ordinal = TimerState.phase.ordinal();
        if (ordinal == 1 || ordinal == 2) {
            toggleConnection();
        }

        AdConfig.loadingAd().load();
    }

    @Override
    public final void setupListeners() {
        super.setupListeners();

        // Both observers are bound to this activity as lifecycle owner, so updates arrive only
        // while it is active.
        VpnManager.connected.observe(this,
                new FunctionObserver(2, new MainActivityHandler(this, 1)));
        CountdownHelper.getClock()
                .observe(this, new FunctionObserver(2, new MainActivityHandler(this, 2)));

        ImageView btnMenu = ((ContentBinding) getMainBinding()).btnMenu;
        ViewClicks.bind(btnMenu, new MainActionTask(this, 5));

        LinearLayout btnServer = ((ContentBinding) getMainBinding()).btnServer;
        ViewClicks.bind(btnServer, new MainActionTask(this, 7));

        TextView btnAdd10 = ((ContentBinding) getMainBinding()).btnAdd10;
        ViewClicks.bind(btnAdd10, new MainActionTask(this, 10));

        TextView btnAdd30 = ((ContentBinding) getMainBinding()).btnAdd30;
        ViewClicks.bind(btnAdd30, new MainActionTask(this, 13));

        ConstraintLayout btnImg = ((ContentBinding) getMainBinding()).btnImg;
        ViewClicks.bind(btnImg, new MainActionTask(this, 14));

        LinearLayout btnSwitch = ((ContentBinding) getMainBinding()).btnSwitch;
        ViewClicks.bind(btnSwitch, new MainActionTask(this, 15));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The countdown job is launched on an IO-backed scope on every resume, before the
        // ignoreResume check, so it runs even when the view refresh is skipped.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(IoDispatcher.IO), null, new CountdownJob(null, null), 3);

        if (ignoreResume) {
            return;
        }

        ((ObjectAnimator) connectAnimatorLazy.getValue()).end();

        // With no current card the name and image keep whatever they showed before.
        CardItem card = CardDeck.current;
        if (card != null) {
            ((ContentBinding) getMainBinding()).cardName.setText(card.name);
            ((ContentBinding) getMainBinding()).cardImage.setImageResource(card.count);
        }

        // The enabled branch shows the connected look (Disconnect label, timer visible); the other
        // branch shows the disconnected look.
        if (CountdownHelper.isEnabled()) {
            ((ContentBinding) getMainBinding()).statusImage.setImageResource(R.mipmap.ic_image_on);
            ((ContentBinding) getMainBinding()).stateImage.setImageResource(R.mipmap.ic_sta_s);
            ((ContentBinding) getMainBinding()).btnSwitch.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.eg3)));
            ((ContentBinding) getMainBinding()).connectText.setText("Disconnect");
            ((ContentBinding) getMainBinding()).connectText.setTextColor(
                    ContextCompat.getColor(this, R.color.white));
            ((ContentBinding) getMainBinding()).timerGroup.setVisibility(View.VISIBLE);
            ((ContentBinding) getMainBinding()).disconnectedGroup.setVisibility(View.GONE);
        } else {
            ((ContentBinding) getMainBinding()).statusImage.setImageResource(R.mipmap.ic_image_off);
            ((ContentBinding) getMainBinding()).stateImage.setImageResource(R.mipmap.ic_sta_f);
            ((ContentBinding) getMainBinding()).btnSwitch.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.eg1)));
            ((ContentBinding) getMainBinding()).connectText.setText("Connect");
            ((ContentBinding) getMainBinding()).connectText.setTextColor(
                    ContextCompat.getColor(this, R.color.black));
            ((ContentBinding) getMainBinding()).timerGroup.setVisibility(View.GONE);
            ((ContentBinding) getMainBinding()).disconnectedGroup.setVisibility(View.VISIBLE);

            int remaining = CountdownHelper.getDefSeconds();
            // A disconnected screen with no time left still shows the timer group, e.g. default 0
            // plus reward 0 gives 0, which is <= 0.
            if (CountdownHelper.getRewSeconds() + remaining <= 0) {
                ((ContentBinding) getMainBinding()).timerGroup.setVisibility(View.VISIBLE);
            }
        }

        ((ContentBinding) getMainBinding()).btnMenu.setEnabled(true);
        ((ContentBinding) getMainBinding()).btnServer.setEnabled(true);
        ((ContentBinding) getMainBinding()).btnSwitch.setEnabled(true);
        ((ContentBinding) getMainBinding()).btnImg.setEnabled(true);
        ((ContentBinding) getMainBinding()).btnAdd10.setEnabled(true);
        ((ContentBinding) getMainBinding()).btnAdd30.setEnabled(true);
    }

    @Override
    public final void onSuspend() {
        super.onSuspend();
    }

    @Override
    public final void onBaseReady() {
    }

    @Override
    public final void onPause() {
        super.onPause();
        ignoreResume = false;
    }

    /**
     * Flips the connection: when the countdown is enabled it disconnects, otherwise it tries to
     * connect.
     */
    public final void toggleConnection() {
        if (CountdownHelper.isEnabled()) {
            TimerState.phase = CountdownPhase.DIS;
            setConnectingState("Disconnecting", R.mipmap.ic_sta_sing);

            AdConfig.interstitialLoader().load();

            // The "Egg" level decides whether the disconnect finishes through the loading ad's
            // show callback or through the lazily built dispatcher.
            if (UserPrefs.checkLevel("Egg")) {
                AdConfig.startAd().load();
                AdConfig.connectAd().load();
                AdConfig.loadingAd()
                        .show(this, new MainActionTask(this, 3));
            } else {
                AdConfig.disconnectAd().load();
                AdConfig.exitAd().load();
                ((ActionDispatcher) vpnServiceLazy.getValue())
                        .start(getLifecycle());
            }
            return;
        }

        // The phase becomes CON before the time check, so it stays CON even when the snackbar
        // aborts the connect.
        TimerState.phase = CountdownPhase.CON;

        int remaining = CountdownHelper.getDefSeconds();
        if (CountdownHelper.getRewSeconds() + remaining <= 0) {
            // No time left: show a short snackbar instead of connecting
            Snackbar.make(getMainBinding().getRoot(), "Times has passed!", Snackbar.LENGTH_SHORT).show();
            return;
        }

        // VpnService.prepare returns null when the app already holds VPN consent; otherwise the
        // consent intent goes through vpnPrepareLauncher and its callback.
        Intent prepareIntent = VpnService.prepare(getContext());
        if (prepareIntent == null) {
            // Passing false leaves ignoreResume cleared, so the next resume refreshes the views.
            startVpn(false);
        } else {
            vpnPrepareLauncher.launch(prepareIntent);
        }
    }

    /**
     * The flag is stored in ignoreResume before anything else, so it takes effect even when there
     * is no current card.
     */
    public final void startVpn(boolean bool) {
        ignoreResume = bool;
        CardItem card = CardDeck.current;
        // Without a current card, no service is started and the connecting state is not shown.
        if (card != null) {
            VModel cardModel = card.model;
            String ip = cardModel.getIp();
            String host = cardModel.getHost();
            String path = cardModel.getPath();
            String name = card.name;
            // The config carries the card's name with the model's ip, host and path, and reaches
            // the service as the "config" extra.
            VpnConfig vpnConfig = new VpnConfig(name, ip, host, path);

            Application application = VpnManager.getApplication();
            Context applicationContext = application.getApplicationContext();
            Intent intent = new Intent(applicationContext, V2RayVpnService.class);
            intent.putExtra("config", vpnConfig);
            // From Android O on, a service started from the background has to be started as a
            // foreground service, so the compat call is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(application, intent);
            } else {
                application.startService(intent);
            }
            setConnectingState("Connecting", R.mipmap.ic_sta_fing);
        }
    }

    /**
     * Sets the label and state image, starts the animator and disables the six buttons; onResume
     * ends the animator and enables them again.
     */
    public final void setConnectingState(String string, int resId) {
        ((ContentBinding) getMainBinding()).connectText.setText(string);
        ((ContentBinding) getMainBinding()).stateImage.setImageResource(resId);

        ((ObjectAnimator) connectAnimatorLazy.getValue()).start();

        ((ContentBinding) getMainBinding()).btnMenu.setEnabled(false);
        ((ContentBinding) getMainBinding()).btnServer.setEnabled(false);
        ((ContentBinding) getMainBinding()).btnImg.setEnabled(false);
        ((ContentBinding) getMainBinding()).btnSwitch.setEnabled(false);
        ((ContentBinding) getMainBinding()).btnAdd10.setEnabled(false);
        ((ContentBinding) getMainBinding()).btnAdd30.setEnabled(false);
    }
}
