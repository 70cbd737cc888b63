/*
 * Robolectric tests that pin down the behaviour of small library helpers through their public
 * results. The helpers covered are callback construction, transition endings, back callbacks,
 * dispatchers and executors, ad request parcels, preference copies, startup tasks and a
 * lifecycle-bound timer. Each test builds its own objects. Work posted to the main looper runs
 * only when ShadowLooper idles it, so tests idle before they assert. Static state changed for one
 * test, such as Build.VERSION.SDK_INT, is restored in finally so later tests see the runner's
 * level.
 */
package app

import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.appcompat.widget.ActionBarContainer
import androidx.appcompat.widget.ActionBarOverlayLayout
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import actions.ActionDispatcher
import app.ads.client.AdErrorParcel
import app.ads.client.AdLoadCallbackStub
import app.ads.client.AdPlacementInfo
import app.ads.client.AdRequestParcel
import app.backnav.BackInvokedCompat
import app.backnav.CallbackBase
import app.backnav.FlagBase
import app.backnav.TransitionEndRunnable
import app.backnav.TransitionHost
import app.coroutine.SuspendAction
import app.di.ExecutorProvider
import app.dispatch.MainDispatcherFactory
import app.dispatch.MainExceptionHandler
import app.prefs.AdRegistry
import app.prefs.preferencesMarkReady
import app.prefs.preferencesSnapshot
import app.startup.FileDataStore
import app.startup.StartupTask
import app.startup.StoreComponent
import components.EggListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import model.ActionInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import qualifiers.BlockingQualifier
import qualifiers.DiskQualifier
import scheduler.ExecutorScheduler
import java.io.File
import java.security.PublicKey
import java.security.cert.Certificate
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class LibraryFragmentsTest {
    /** A merged base as its subclasses see it; only the constructors and buildResult matter. */
    private class Merged : CallbackBase {
        /**
         * The flag constructor path, which the test expects to yield mode 14.
         */
        constructor(flag: FlagBase) : super(flag)
        /**
         * The int path passes the mode through; with 12, toString returns buildResult's value.
         */
        constructor(mode: Int) : super(mode)
        override fun buildResult(): Any = "built"
        /**
         * The remaining overrides return neutral values so the abstract base can be instantiated.
         */
        override fun canMerge(p0: futures.MatchKey?, p1: futures.Entry?, p2: futures.Entry?) = false
        override fun canRemove(p0: concurrent.MatchKey?, p1: concurrent.Key?, p2: concurrent.Key?) = false
        override fun canReplace(p0: concurrent.MatchKey?, p1: concurrent.Entry?, p2: concurrent.Entry?) = false
        override fun canSwap(p0: futures.MatchKey?, p1: futures.Key?, p2: futures.Key?) = false
        override fun collectInto(p0: com.google.android.gms.internal.ads.CountedCollection?, p1: MutableSet<Any?>?) {}
        override fun computeCount(p0: com.google.android.gms.internal.ads.CountedCollection?) = 0
        override fun applyTypeface(p0: Typeface?, p1: Boolean) {}
        override fun findGetter(p0: Class<*>?, p1: java.lang.reflect.Field?): java.lang.reflect.Method? = null
        override fun findViewById(p0: Int): View? = null
        override fun getConstructor(p0: Class<*>?): java.lang.reflect.Constructor<*>? = null
        override fun dispatchOnThread(p0: futures.Entry?, p1: Thread?) {}
        override fun dispatchToThread(p0: concurrent.Entry?, p1: Thread?) {}
        override fun isActive() = false
        override fun isSupported(p0: Class<*>?) = false
        override fun listNames(p0: Class<*>?): Array<String> = emptyArray()
        override fun matchesKey(p0: concurrent.MatchKey?, p1: Any?, p2: Any?) = false
        override fun moveEntry(p0: futures.Entry?, p1: futures.Entry?) {}
        override fun onEvent(p0: Any?) {}
        override fun register(p0: registry.Registrant?) {}
        override fun sameValue(p0: futures.MatchKey?, p1: Any?, p2: Any?) = false
        override fun setMode(p0: Int) {}
        override fun swapEntries(p0: concurrent.Entry?, p1: concurrent.Entry?) {}
        override fun writeBytes(p0: ByteArray?, p1: Int, p2: Int) {}
    }

    @Test
    fun callbackBaseHelpersAndToStringByMode() {
        val flagged = Merged(object : FlagBase() {})
        // Mode 14 leaves toString in the identity form, which contains the @ sign.
        assertEquals(14, flagged.mode)
        assertTrue(flagged.toString().contains("@"))
        assertEquals("built", Merged(12).toString())
        // A freshly built RuntimeTag must equal the returned one, so RuntimeTag compares by value.
        assertEquals(com.google.android.gms.internal.ads.RuntimeTag("String", 1), CallbackBase.forRuntime(String::class.java))
        // wrapSource turns a lambda into a source whose next() returns the lambda's value.
        assertEquals("next", CallbackBase.wrapSource { "next" }.next())
        val store = ViewModelStore()
        // One object acts as both owners so createViewModelHolder can read its store, and the
        // assertion demands that exact store instance.
        val owner = object : LifecycleOwner, ViewModelStoreOwner {
            // A new registry on each call is enough because only the store is checked.
            override fun getLifecycle(): Lifecycle = LifecycleRegistry(this)
            override fun getViewModelStore() = store
        }
        assertSame(store, CallbackBase.createViewModelHolder(owner).store)
    }

    @Test
    fun transitionEndsHideAndShow() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val ended = mutableListOf<Any?>()
        val host = TransitionHost().apply {
            containerView = ActionBarContainer(context)
            // The content starts offset by 40 so the hide ending can be seen resetting it to 0.
            contentView = View(context).apply { translationY = 40f }
            animateContent = true
            // A non-null marker, so clearing it on the transition's end is observable.
            currentAnimation = Any()
            // This pending mode must be handed to modeCallback exactly once when the hide ends.
            pendingMode = "mode"
            modeCallback = actionmode.ModeCallback { ended.add(it) }
            overlayLayout = ActionBarOverlayLayout(context)
        }
        host.containerView.translationY = 40f
        // Kind 0 ends a hide: the container goes GONE, the content returns to 0, the mode is
        // delivered, and then callback, mode and animation are cleared.
        TransitionEndRunnable(host, 0).run()
        assertEquals(View.GONE, host.containerView.visibility)
        assertEquals(0f, host.contentView.translationY)
        assertEquals(listOf<Any?>("mode"), ended)
        assertTrue(host.modeCallback == null && host.pendingMode == null && host.currentAnimation == null)
        // The marker is set again because kind 0 has already cleared it.
        host.currentAnimation = Any()
        // Kind 1 ends a show: the animation is cleared and the container asks for layout.
        TransitionEndRunnable(host, 1).run()
        assertTrue(host.currentAnimation == null && host.containerView.isLayoutRequested)
    }

    @Test
    fun backCallbacksRegisterAndReachTheHandler() {
        // A fully set-up activity gives getDispatcher a real window to work with.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var pressed = 0
        val dispatcher = BackInvokedCompat.getDispatcher(activity)
        // The returned callback forwards onBackInvoked to the lambda, which counts presses.
        val callback = BackInvokedCompat.registerBackCallback(dispatcher) { pressed++ }
        // Calling it directly stands in for a back gesture.
        callback.onBackInvoked()
        assertEquals(1, pressed)
        BackInvokedCompat.unregisterBackCallback(dispatcher, callback)
        // A null handler is rejected at registration with NullPointerException.
        assertThrows(NullPointerException::class.java) { BackInvokedCompat.registerBackCallback(dispatcher, null) }
    }

    @Test
    fun mainDispatcherRunsOnTheMainLooperAndThePreHandlerOnlyOnApi26And27() {
        val factory = MainDispatcherFactory()
        // An empty list means no other factories compete.
        val dispatcher = factory.createDispatcher(emptyList<Any>())
        var ran = false
        // launch posts the block to the main looper, and the block records whether it ran on that
        // looper.
        CoroutineScope(dispatcher).launch { ran = Looper.myLooper() == Looper.getMainLooper() }
        // Without idling, the posted block would not run before the assertion.
        ShadowLooper.idleMainLooper()
        assertTrue(ran)
        assertEquals(1073741823, factory.loadPriority())
        assertTrue(factory.hintText().contains("Dispatchers.setMain"))

        val handler = MainExceptionHandler()
        // At the runner's SDK level, this call leaves preHandler holding the handler itself.
        handler.handleException(null, IllegalStateException())
        assertSame(handler, ReflectionHelpers.getField<Any>(handler, "preHandler"))
        // The real level is saved so that finally can restore it for later tests.
        val sdk = Build.VERSION.SDK_INT
        // Reflection overwrites the static SDK_INT so that the API 27 branch runs.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 27)
        try {
            handler.handleException(null, IllegalStateException())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // With SDK_INT forced to 27, the call leaves preHandler null.
        assertEquals(null, ReflectionHelpers.getField<Any>(handler, "preHandler"))
    }

    @Test
    fun eachSelectorGivesItsQualifiedExecutorAsADispatcher() {
        val used = mutableListOf<String>()
        // The container returns, for each key, an executor that logs the key's qualifier name and
        // runs the job inline.
        val container = events.Event { key: EggListener ->
            Executor { job -> used.add(key.qualifier.simpleName); job.run() }
        }
        val io = ExecutorProvider.ioProvider.provide(container) as ExecutorScheduler
        // runBlocking dispatches through the executor, so the qualifier is logged before "ran".
        runBlocking(io) { used.add("ran") }
        // take(2) tolerates further dispatches after the block finishes.
        assertEquals(listOf("BlockingQualifier", "ran"), used.take(2))
        // Selector 7 resolves to the disk-qualified executor.
        val disk = ExecutorProvider(7).provide(container) as ExecutorScheduler
        // A direct execute logs again, so the last entry names the qualifier.
        disk.executor.execute {}
        assertEquals(DiskQualifier::class.java.simpleName, used.last())
    }

    /**
     * Builds a request that varies only in its last argument and its extras, so tests can isolate
     * those fields.
     */
    private fun request(expiration: Long, extras: Bundle?) = AdRequestParcel(8, 1000L, extras, 1, listOf("k"), false, 2,
        true, "https://example.com", AdPlacementInfo("banner", 320, 50), null, "pub", null, Bundle(), listOf("n"),
        "ca-app-pub-1/2", "agent", true, null, 30, "cat", null, 1, "med", 0, expiration)

    @Test
    fun requestParcelReadsBackEqual() {
        // A non-empty extras bundle forces equality to compare bundle contents.
        val sent = request(99L, Bundle().apply { putString("a", "b") })
        val parcel = Parcel.obtain()
        sent.writeToParcel(parcel, 0)
        // The parcel must be rewound before reading, or reading would start at the end of the
        // written data.
        parcel.setDataPosition(0)
        val read = AdRequestParcel.CREATOR.createFromParcel(parcel)
        assertEquals(sent, read)
        assertEquals(sent.hashCode(), read.hashCode())
        // Null extras come back as an empty bundle rather than null, and blockedCategories as an
        // empty list.
        assertEquals(0, request(1L, null).extras.size())
        assertTrue(request(1L, null).blockedCategories.isEmpty())
        // A different last argument breaks equals even though the extras are shared.
        assertFalse(sent == request(100L, sent.extras))
        // equalsFields leaves out the field that differs here, so the two requests match.
        assertTrue(sent.equalsFields(request(100L, sent.extras)))
    }

    @Test
    fun loadCallbackStubDispatchesCodesOneAndTwo() {
        val heard = mutableListOf<Any>()
        val stub = object : AdLoadCallbackStub() {
            override fun onAdLoaded() { heard.add("loaded") }
            override fun onAdFailedToLoad(error: AdErrorParcel) { heard.add(error.code) }
        }
        val reply = Parcel.obtain()
        // Code 1 calls onAdLoaded and reports the code as handled.
        assertTrue(stub.dispatchTransaction(1, Parcel.obtain(), reply))
        // A leading 1 marks the error parcel as present; it is followed by the error itself, and
        // the parcel is rewound for reading.
        val failure = Parcel.obtain().apply { writeInt(1); AdErrorParcel(3, "none", "ads").writeToParcel(this, 0); setDataPosition(0) }
        assertTrue(stub.dispatchTransaction(2, failure, Parcel.obtain()))
        // An unknown code returns false and reaches neither handler.
        assertFalse(stub.dispatchTransaction(7, Parcel.obtain(), Parcel.obtain()))
        // The handlers ran in call order, and the failure delivered error code 3.
        assertEquals(listOf<Any>("loaded", 3), heard)
        reply.setDataPosition(0)
        // readException throws only if an exception was written to the reply, so this checks that
        // code 1 reported none.
        reply.readException()
    }

    @Test
    fun preferencesEditOnACopyAndMarkReady() = runBlocking {
        // The original starts with k mapped to 1 and not ready.
        val original = AdRegistry(mutableMapOf<Any, Any>("k" to 1), false)
        // The edit is applied to a copy, so the original keeps its value of 1.
        val copy = preferencesSnapshot { it.preferencesMap["k"] = 2 }(original) as AdRegistry
        assertEquals(1, original.preferencesMap["k"])
        assertEquals(2, copy.preferencesMap["k"])
        // Even an identity edit leaves the result marked ready.
        assertTrue((preferencesMarkReady { it }(copy) as AdRegistry).ready.get())
        // The action runs the wrapped function on the input's value, so 5 gives "ok:5".
        val action = SuspendAction(app.coroutine.AdRegistry { "ok:" + it.value }, ActionInput(5))
        assertEquals("ok:5", action())
    }

    @Test
    fun startupTaskLibraryCases() {
        val dir = ApplicationProvider.getApplicationContext<android.content.Context>().filesDir
        val store = FileDataStore { File(dir, "one.preferences_pb") }
        // Kind 0 calls the store's producer and returns the File.
        assertEquals("one.preferences_pb", (StartupTask(0, store).invoke() as File).name)
        // A second store producing the same file name makes invoke throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { StartupTask(0, FileDataStore { File(dir, "one.preferences_pb") }).invoke() }
        val owner = object : ViewModelStoreOwner {
            val models = ViewModelStore()
            override fun getViewModelStore() = models
        }
        // Kind 1 takes a SavedStateHandlesVM from the owner's store.
        val model = StartupTask(1, owner).invoke() as SavedStateHandlesVM
        // A second call returns the same instance because the store keeps it.
        assertSame(model, StartupTask(1, owner).invoke())
        val component = object : StoreComponent {}
        // Kind 2 wraps the component without copying it.
        assertSame(component, (StartupTask(2, component).invoke() as wrapper.ComponentWrapper).component)
        val certificates = listOf<Certificate>()
        // Kind 4 returns the given list itself.
        assertSame(certificates, StartupTask(4, certificates).invoke())
        val plain = object : Certificate("plain") {
            override fun getEncoded() = ByteArray(0)
            override fun verify(key: PublicKey?) {}
            override fun verify(key: PublicKey?, provider: String?) {}
            override fun toString() = "plain"
            override fun getPublicKey(): PublicKey? = null
        }
        // Kind 5 reads the handshake's certificates, and an empty list passes through.
        assertEquals(emptyList<Any>(), StartupTask(5, net.HandshakeInfo { emptyList() }).invoke())
        // Kind 5 rejects this bare Certificate subclass with ClassCastException.
        assertThrows(ClassCastException::class.java) { StartupTask(5, net.HandshakeInfo { listOf(plain) }).invoke() }
    }

    @Test
    fun aPauseStopsTheTimer() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle() = registry
        }
        // The timer starts only while the lifecycle is RESUMED.
        owner.registry.currentState = Lifecycle.State.RESUMED
        val ticks = mutableListOf<Any?>()
        ActionDispatcher(0, 3, { false }, { progress: Any?, _: Any? -> ticks.add(progress) }).start(owner.registry)
        // Idling runs the first tick immediately.
        ShadowLooper.idleMainLooper()
        assertEquals(1, ticks.size)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        // Advancing the clock five seconds after the pause produces no further tick.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(1, ticks.size)
    }
}
