/*
 * Invoking it passes the stored input to the owner's handler and returns its result.
 */
package app.coroutine

import model.ActionInput

class SuspendAction(
    val owner: AdRegistry,
    val input: ActionInput
) {

    suspend operator fun invoke(): Any? {
        return owner.handler.handle(input)
    }
}
