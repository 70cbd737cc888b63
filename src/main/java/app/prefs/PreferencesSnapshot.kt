package app.prefs

import java.util.Collections

/**
 * Builds a transform that copies the entries of the given [Registry] into a new,
 * unfrozen [AdRegistry], lets [block] edit that copy and returns it.
 */
fun preferencesSnapshot(
    block: suspend (AdRegistry) -> Unit,
): suspend (Registry) -> Registry = { registry ->
    val snapshot = Collections.unmodifiableMap((registry as AdRegistry).preferencesMap)
    val copy = AdRegistry(snapshot.toMutableMap(), false)
    block(copy)
    copy
}
