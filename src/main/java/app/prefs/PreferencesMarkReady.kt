package app.prefs

/** Runs [block] on a registry and sets the ready flag of the registry it returns. */
fun preferencesMarkReady(
    block: suspend (Registry) -> Registry,
): suspend (Registry) -> Registry = { registry ->
    val result = block(registry)
    (result as AdRegistry).ready.set(true)
    result
}
