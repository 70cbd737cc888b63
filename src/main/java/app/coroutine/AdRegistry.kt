/*
 * Wraps one Handler; because Handler is a fun interface, it can be given as a suspending lambda.
 */
package app.coroutine

import model.ActionInput

/** The owner of an action handler. */
class AdRegistry(val handler: Handler) {
    /** Handles an action's input. */
    fun interface Handler {
        suspend fun handle(input: ActionInput): Any?
    }
}
