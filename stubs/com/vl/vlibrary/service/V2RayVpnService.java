/*
 * Stand-in for the VPN core's service (the VPN core is not served). It opens no tunnel: it takes
 * the server config, shows the app's foreground notification, and answers the app's broadcasts
 * as the core does.
 */
package com.vl.vlibrary.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.io.Serializable;

import libv2ray.V2RayPoint;
import v2ray.V2RayHolder;
import vpn.VpnConfig;
import vpn.VpnManager;

/**
 * Started with the extra "config" (a VpnConfig): it marks the tunnel point running, goes to the
 * foreground with VpnManager's notification, icon and channel, and broadcasts
 * "com.v2ray.ang.action.activity" with key START_OK. On "com.v2ray.ang.action.service" it answers
 * key 1 (state) with RUNNING or NOT_RUNNING and stops on key 4, answering STOPPED.
 */
public final class V2RayVpnService extends VpnService {
    private final BroadcastReceiver commands = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getIntExtra("key", 0)) {
                case 1:
                    reply(V2RayHolder.point.isRunning ? VpnManager.KEY_RUNNING : VpnManager.KEY_NOT_RUNNING);
                    break;
                case 4:
                    stopTunnel();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter("com.v2ray.ang.action.service");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(commands, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(commands, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Serializable config = intent == null ? null : intent.getSerializableExtra("config");
        if (!(config instanceof VpnConfig)) {
            reply(VpnManager.KEY_START_FAILED);
            stopSelf();
            return START_NOT_STICKY;
        }
        V2RayPoint point = V2RayHolder.point;
        point.domainName = ((VpnConfig) config).ip;
        point.isRunning = true;
        startForeground(1, buildNotification());
        reply(VpnManager.KEY_START_OK);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(commands);
        V2RayHolder.point.isRunning = false;
        super.onDestroy();
    }

    private void stopTunnel() {
        V2RayHolder.point.isRunning = false;
        stopForeground(true);
        reply(VpnManager.KEY_STOPPED);
        stopSelf();
    }

    private void reply(int key) {
        Intent answer = new Intent("com.v2ray.ang.action.activity");
        answer.setPackage(getPackageName());
        answer.putExtra("key", key);
        answer.putExtra("content", "");
        sendBroadcast(answer);
    }

    private Notification buildNotification() {
        VpnManager manager = VpnManager.INSTANCE;
        String channel = manager.getChannelId();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel)
                .setSmallIcon(manager.getIcon())
                .setOngoing(true);
        if (manager.getNotification() != null) {
            builder.setCustomContentView(manager.getNotification());
        }
        return builder.build();
    }
}
