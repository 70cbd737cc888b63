/*
 * A process-wide singleton. It holds the application and the notification settings the service
 * reads, and turns the service's status broadcasts into the connected LiveData.
 */
package vpn

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.lifecycle.MutableLiveData

/**
 * The app's side of the VPN service: what the service's notification shows and whether the
 * tunnel is up. The service answers on "com.v2ray.ang.action.activity" with an int "key":
 * KEY_RUNNING or KEY_START_OK mean connected; KEY_NOT_RUNNING, KEY_STOPPED and KEY_START_FAILED
 * mean disconnected.
 */
object VpnManager {
    const val KEY_RUNNING = 11
    const val KEY_NOT_RUNNING = 12
    const val KEY_START_OK = 31
    const val KEY_START_FAILED = 32
    const val KEY_STOPPED = 41

    /**
     * This must be assigned before getContext or getApplication is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var app: Application
    var icon = 0
    var receiverClass: Class<*>? = null
    var notification: RemoteViews? = null
    var channelId = ""
    var tag = ""

    /**
     * connected starts false, so observers see "disconnected" until the first status broadcast
     * arrives.
     */
    @JvmField
    val connected = MutableLiveData<Boolean>(false)

    @JvmField
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the key reads as 0, and unknown codes behave the same way:
            // neither matches a branch, and connected is left unchanged.
            when (intent.getIntExtra("key", 0)) {
                // This assigns through LiveData's setValue, which must run on the main thread.
                KEY_RUNNING, KEY_START_OK -> connected.value = true
                KEY_NOT_RUNNING, KEY_STOPPED, KEY_START_FAILED -> connected.value = false
            }
        }
    }

    @JvmStatic
    fun getContext(): Context = app.applicationContext

    @JvmStatic
    fun getApplication(): Application = app
}
