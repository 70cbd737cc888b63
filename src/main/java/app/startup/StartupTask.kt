/*
 * Runs one of several deferred startup actions, chosen by the case index, and each action reads
 * its input from the single captured value. Index 0 records a data store file path in a shared set
 * so that two stores cannot claim one file. Index 1 obtains a saved-state view model, and index 2
 * wraps a component. Index 3 runs app start: device facts recorded once in preferences, ads SDK
 * setup, config loading, a remote config fetch and an install referrer connection. Every other
 * index returns a certificate list through resultList.
 */
package app.startup

import android.content.Context
import android.content.SharedPreferences
import android.os.RemoteException
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager

import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner

import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.internal.ads.FlagRegistry
import com.google.android.gms.internal.ads.ClientFlags
import com.google.android.gms.internal.ads.AdapterCreator
import com.bravilin.engine.base.EgApp

import java.io.File
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.UUID

import kotlin.jvm.internal.Lambda

import ads.AdsSettingsManager
import ads.InitializationListener
import ads.InitializeTask
import ads.RequestConfigurationParcel
import assets.readAsset

/**
 * Callers choose the branch with caseIndex and must pass a captured value of the type that branch
 * casts to; a wrong type fails with ClassCastException when invoked.
 */
class StartupTask(
    val caseIndex: Int,
    val captured: Any
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                // The file is produced first; the path check and the insertion then happen
                // together under activeFilesLock, so two concurrent callers for the same path
                // cannot both pass the check.
                val file = (captured as FileDataStore).produceFile() as File
                val absolutePath = file.absolutePath
                synchronized(FileDataStore.activeFilesLock) {
                    check(!FileDataStore.activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: $file. " +
                                "You should either maintain your DataStore as a singleton or confirm " +
                                "that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    FileDataStore.activeFiles.add(absolutePath)
                }
                return file
            }
            1 -> {
                val owner = captured as ViewModelStoreOwner

                val initializers = arrayListOf<viewmodel.ModelInitializer>(
                    viewmodel.ModelInitializer(SavedStateHandlesVM::class.java)
                )

                val initializerArray = initializers.toTypedArray()

                val initializerCopy = Arrays.copyOf(initializerArray, initializerArray.size)
                val factory = viewmodel.InitializerFactory(*initializerCopy)
                return (provider.ModelProvider(
                    owner, factory
                ).get(
                    SavedStateHandlesVM::class.java,
                    "androidx.lifecycle.internal.SavedStateHandlesVM"
                ) as SavedStateHandlesVM)
            }
            2 -> {
                val component = captured as StoreComponent
                return (wrapper.ComponentWrapper(component))
            }
            3 -> {

                val localS = store.PrefsStore.prefs

                // Device facts are collected only once per install
                if (!localS.getBoolean("localS", false)) {
                    // All values go through one editor and are saved by the single commit below,
                    // so the once flag and the facts are stored together; if the process dies
                    // before the commit, the flag stays false and collection runs again on the
                    // next start.
                    localS.edit().let { editor ->
                        val manager = EgApp.instance()
                            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        callbacks.EditorCallback(1, editor).invoke(
                            manager.simState == TelephonyManager.SIM_STATE_READY,
                            manager.simOperator
                        )
                        // isDebug is true when the developer options setting is nonzero, and a
                        // missing setting reads as 0. bootTime stores whole minutes since boot:
                        // 7,260,000 ms divided by 60000 gives 121.
                        editor
                            .putBoolean(
                                "isDebug",
                                Settings.Global.getInt(
                                    EgApp.instance().contentResolver,
                                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                                    0
                                ) != 0
                            )
                            .putBoolean(
                                "isAdb",
                                try {
                                    // Runs getprop and compares the first trimmed output line to
                                    // adb; no output gives null and so false, and any exception,
                                    // such as a failed exec, also yields false.
                                    val process = Runtime.getRuntime().exec("getprop ro.bootmode")
                                    val line = process.inputStream.bufferedReader()
                                        .readLine()?.trim()
                                    process.waitFor()
                                    line == "adb"
                                } catch (e: Exception) {
                                    false
                                }
                            )
                            .putBoolean(
                                "hasZh",
                                Locale.getDefault().toString().lowercase().startsWith("zh")
                            )
                            .putBoolean(
                                "hasIn",
                                Locale.getDefault().toString().lowercase().let {
                                    // The locale string is lowercased first, so hi_IN becomes
                                    // hi_in and sets hasIn to true, while en_US leaves it false.
                                    it.startsWith("in") || it.startsWith("hi")
                                }
                            )
                            .putLong(
                                "bootTime",
                                SystemClock.elapsedRealtime() / 60000
                            )

                        // The once flag and a fresh random UUID as userId are saved synchronously
                        // by commit, so a userId is created only on a run that finds the flag
                        // false.
                        editor
                            .putBoolean("localS", true)
                            .putString("userId", UUID.randomUUID().toString())
                            .commit()

                    }
                }

                val context: Context = EgApp.instance()
                val settingsManager = AdsSettingsManager.getInstance()
                val lock = settingsManager.stateLock
                // The labeled run lets the guard below skip the whole ads setup with
                // return@initAds while still continuing to the config steps after it.
                run initAds@{
                    synchronized(lock) {
                        // Skip the ads setup when it is already running or done
                        if (settingsManager.isInitializing || settingsManager.isInitialized) return@initAds
                        settingsManager.isInitializing = true
                    }

                    // The rest of the setup holds settingsLock; a RemoteException ends the try
                    // block early, but flag registration and the initialize step still run.
                    synchronized(settingsManager.settingsLock) {
                        try {
                            settingsManager.prepareClient(context)
                            settingsManager.client.setListener(InitializationListener(settingsManager))
                            settingsManager.client.setCreator(AdapterCreator())

                            val requestConfiguration = settingsManager.requestConfiguration
                            // The configuration is sent only when at least one tag differs from
                            // -1; with both tags at -1, nothing is sent.
                            if (requestConfiguration.primaryTag != -1 || requestConfiguration.secondaryTag != -1) {
                                try {
                                    settingsManager.client.setRequestConfiguration(
                                        RequestConfigurationParcel(requestConfiguration)
                                    )
                                } catch (e: RemoteException) {
                                    adsutil.AdsLog.warn("Unable to set request configuration parcel.", e)
                                }
                            }
                        } catch (e: RemoteException) {
                            adsutil.AdsLog.error("MobileAdsSettingManager initialization failed", e)
                        }

                        FlagRegistry.register(context)
                        // When both background flags are true, initialization runs on the
                        // background executor; otherwise, when both worker-side flags are true, it
                        // runs on the worker executor; in every other case it runs on this thread.
                        // Example: background false, worker true and reader true gives the worker
                        // path.
                        if ((ClientFlags.initOnBackgroundThread.get() as Boolean) &&
                            (ads.AdsFlags.instance.reader.read(FlagRegistry.backgroundInit) as Boolean)
                        ) {
                            adsutil.AdsLog.info("Initializing on bg thread")
                            adsutil.AdsExecutors.background.execute(InitializeTask(settingsManager, context, 0))
                        } else {
                            if (!(ClientFlags.initOnWorkerThread.get() as Boolean) ||
                                !(ads.AdsFlags.instance.reader.read(FlagRegistry.backgroundInit) as Boolean)
                            ) {
                                adsutil.AdsLog.info("Initializing on calling thread")
                                settingsManager.initialize(context)
                            } else {
                                adsutil.AdsExecutors.worker.execute(InitializeTask(settingsManager, context, 1))
                            }
                        }
                    }
                }

                platform.PlatformApp.initialize(EgApp.instance())
                (captured as EgApp)


                // baseConfig falls back to an empty string, while vConfig and adConfig fall back
                // to the bundled asset files when the stored value is missing or empty.
                config.ConfigStore.run {
                    store.PrefsStore.prefs
                        .let { v: SharedPreferences ->
                            setBaseConfig(v.getString("baseConfig", "") ?: "")
                            setVConfig(
                                v.getString("vConfig", "")
                                    ?.ifEmpty { null } ?: "gv.json".readAsset()
                            )
                            setAdConfig(
                                v.getString("adConfig", "")
                                    ?.ifEmpty { null } ?: "gAd.json".readAsset()
                            )
                        }
                }

                val remoteConfig = (platform.PlatformApp.getInstance()
                    .get(remoteconfig.ConfigComponent::class.java) as remoteconfig.ConfigComponent)
                    .getDefault()
                val defaultInterval = fetch.FetchHandler.defaultMinimumFetchInterval
                // The settings set a 60 second fetch timeout and a 3600 second minimum interval,
                // and they are applied by a task scheduled on the remote config executor rather
                // than inline.
                val settings = remoteconfig.RemoteConfigSettings(0)
                settings.fetchTimeoutInSeconds = 60L
                settings.minimumFetchIntervalInSeconds = 3600L
                val executor = remoteConfig.executor
                platform.TaskRunner.runOn(remote.SettingsTask(remoteConfig, 1, settings), executor)

                val fetchHandler = remoteConfig.fetchHandler
                val interval = fetchHandler.metadata.prefs
                    .getLong("minimum_fetch_interval_in_seconds", defaultInterval)
                // The custom headers are copied into a new map, so adding the fetch-type header
                // leaves the handler's own map unchanged.
                val headers = HashMap(fetchHandler.customHeaders)
                headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
                // The chain reads the cache, runs the fetch continuation on the handler's
                // executor, then a step on the direct executor, then the config callback; each
                // onSuccessTask stage runs only if the previous stage succeeded.
                val fetchTask = fetchHandler.cache.get()
                    .continueWithTask(
                        fetchHandler.executor,
                        continuation.FetchContinuation(fetchHandler, interval, headers)
                    )
                    .onSuccessTask(exec.DirectExecutor.INSTANCE, steps.TaskStep(24))
                    .onSuccessTask(executor, core.RemoteConfigCallback(remoteConfig))
                // The main-thread success listener is queued before flushIfComplete is called, so
                // the queue already holds it when a completed task is flushed.
                fetchTask.listenerQueue.add(
                    tasks.SuccessListener(
                        tasks.TaskExecutors.mainThread,
                        core.RemoteConfigCallback(remoteConfig)
                    )
                )
                fetchTask.flushIfComplete()

                (captured as EgApp)
                InstallReferrerClient.newBuilder(
                    EgApp.instance()
                ).build().run {
                    startConnection(app.main.ReferrerListener(this))
                }

                Unit
            }
            else -> resultList()
        }
    }

    /**
     * Index 4 returns the captured list through an unchecked cast. Any other index that reaches
     * here, such as 5, treats the captured value as handshake info: a missing certificates
     * provider throws NullPointerException, and each element is cast to X509Certificate.
     */
    fun resultList(): List<Certificate> = when (caseIndex) {
        4 -> captured as List<Certificate>
        else -> (captured as net.HandshakeInfo).certificatesProvider!!.run {
            (value() as Iterable<*>).map { it as X509Certificate }
        }
    }
}
