/*
 * Reading app before it is set throws; each set also attaches the preferences to the new
 * application.
 */
package app.main

import com.bravilin.engine.base.EgApp
import store.PrefsStore

/** Holds the running application; setting it opens the app's preferences. */
class AppHolder {
    private var current: EgApp? = null

    var app: EgApp
        get() = current ?: throw IllegalStateException("The application has not started")
        set(value) {
            current = value
            PrefsStore.attach(value)
        }
}
