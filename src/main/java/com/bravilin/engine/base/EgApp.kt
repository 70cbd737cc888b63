package com.bravilin.engine.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.bravilin.engine.R
import com.bravilin.engine.base.utils.EgInfo
import com.bravilin.engine.others.EgReceiver
import compat.ReceiverRegistrar
import app.main.AppHolder
import app.main.UserPrefs
import app.countdown.CountdownHelper
import app.countdown.TimerState
import java.io.Serializable
import app.startup.StartupTask
import vpn.VpnManager

/**
 * Application subclass whose onCreate sets up the VPN helper and its notification, runs startup
 * work only in the main process, starts Adjust tracking, then stops the countdown service.
 */
class EgApp: Application() {

    // data
    var processCount = 0


    companion object {

        /**
         * Adjust app token, used below with the production environment.
         */
        private const val APP_TOKEN = "YOUR_ADJUST_APP_TOKEN"

        // data
        @JvmStatic var egInfo = EgInfo()

        // manager
        @JvmField val appHolder = AppHolder()

        /**
         * Reads appHolder.app, which onCreate assigns before any other setup, so callers get this
         * instance once onCreate has started.
         */
        @JvmStatic fun instance(): EgApp = appHolder.app

        // state
        @JvmStatic var isReady = false
        @JvmStatic var isRunning = false

    }


    override fun onCreate() {
        super.onCreate()
        // Must come first, because the notification and VPN setup below read appHolder.app for the
        // context and package name.
        appHolder.app = this
        run {
            val app = appHolder.app
            val notification = RemoteViews(appHolder.app.packageName, R.layout.notify_vpn).also {
                // Setting the package keeps the ADD_TIME broadcast inside this app.
                val intent = Intent("ADD_TIME").also {
                    it.setPackage(appHolder.app.packageName)
                }

                // Each process start takes a fresh request code from TimerState.counter. The
                // post-increment uses the current value and then bumps it, so a counter at 0 gives
                // code 0 and leaves 1.
                val broadcast = PendingIntent.getBroadcast(
                    appHolder.app,
                    // request code taken from a running counter
                    TimerState.counter++,
                    intent,
                    // immutable, replacing the extras of an existing intent
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                // Tapping the view with id btn in the notification layout fires that broadcast.
                it.setOnClickPendingIntent(R.id.btn, broadcast)
            }
            // vpn
            VpnManager.app = app
            // These fields are assigned before the block below calls manager.getContext() and
            // registers manager.receiver.
            VpnManager.icon = R.mipmap.ic_notify
            VpnManager.receiverClass = EgReceiver::class.java
            VpnManager.notification = notification
            VpnManager.channelId = "Egg"

            VpnManager.tag = "Egg"

            run {
                val manager = VpnManager
                // The connection state starts as false on every process start, before any status
                // broadcast arrives.
                manager.connected.value = false
                // register
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On Android 13 and later, registration goes through ReceiverRegistrar. Older
                    // versions call registerReceiver directly with the same action filter.
                    ReceiverRegistrar.registerReceiver(
                        manager.getContext(),
                        manager.receiver,
                        IntentFilter("com.v2ray.ang.action.activity")
                    )
                } else {
                    manager.getContext().registerReceiver(manager.receiver, IntentFilter("com.v2ray.ang.action.activity"))
                }
                // message to the service
                val context = manager.getContext()
                // The service message is sent only after the receiver is registered, so broadcasts
                // on the activity action from then on reach manager.receiver. Any exception is
                // printed and startup continues.
                try {
                    val msg = Intent()
                    msg.action = "com.v2ray.ang.action.service"

                    msg.putExtra("key", 1)
                    // The cast makes Kotlin pick the Serializable overload of putExtra rather than
                    // the String one.
                    msg.putExtra("content", "" as Serializable)
                    context.sendBroadcast(msg)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        run {
            val task = StartupTask(3, this)

            // The task runs only when this process's pid appears with a name equal to the package
            // name. Other processes of the app skip it, and the break limits it to one run.
            val pid = android.os.Process.myPid()
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (info in manager.runningAppProcesses!!) {
                if (info.pid == pid && info.processName == packageName) {
                    task.invoke()
                    break
                }
            }
        }

        run {
            val config = AdjustConfig(this, APP_TOKEN, AdjustConfig.ENVIRONMENT_PRODUCTION)
            // SUPRESS silences the SDK's log output.
            config.setLogLevel(LogLevel.SUPRESS)
            // The parameter is added before Adjust.onCreate, so it is in place when sessions
            // start.
            Adjust.addSessionCallbackParameter(
                "customer_user_id",
                UserPrefs.getOrCreateUserId(),
            )
            // Adjust holds back its first session for 5.5 seconds.
            config.setDelayStart(5.5)
            Adjust.onCreate(config)
            this.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {/* lifecycle */}
                override fun onActivityStarted(activity: Activity) {/* lifecycle */}
                override fun onActivityStopped(activity: Activity) {/* lifecycle */}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {/* lifecycle */}
                override fun onActivityDestroyed(activity: Activity) {/* lifecycle */}

                // Only resume and pause do work: they forward to Adjust so sessions track
                // foreground time.
                override fun onActivityResumed(activity: Activity) {
                    Adjust.onResume()
                }

                override fun onActivityPaused(activity: Activity) {
                    Adjust.onPause()
                }
            })
        }

        // This block is outside the pid check, so the countdown service is stopped on every
        // process creation.
        run {
            // service
            CountdownHelper.stopService()
        }

    }

}
