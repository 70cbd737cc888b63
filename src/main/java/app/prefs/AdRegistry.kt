package app.prefs

import java.util.concurrent.atomic.AtomicBoolean

/** Mutable preferences; once ready is set they may no longer change. */
class AdRegistry(
    override val preferencesMap: MutableMap<Any, Any>,
    startReady: Boolean,
) : Registry() {
    val ready = AtomicBoolean(startReady)

    operator fun set(key: Any, value: Any) {
        check(!ready.get()) { "Do mutate preferences once returned to DataStore." }
        preferencesMap[key] = value
    }
}
