/*
 * Pairs a mutable preferences map with an atomic ready flag whose first value the constructor
 * sets.
 */
package app.prefs

import java.util.concurrent.atomic.AtomicBoolean

/** Mutable preferences; ready marks them as handed back to the store. */
class AdRegistry(
    override val preferencesMap: MutableMap<Any, Any>,
    startReady: Boolean,
) : Registry() {
    val ready = AtomicBoolean(startReady)
}
