/*
 * Base for preference holders that expose their key-value pairs as one mutable map.
 */
package app.prefs

/** Preferences: a snapshot of key-value pairs. */
abstract class Registry {
    abstract val preferencesMap: MutableMap<Any, Any>
}
