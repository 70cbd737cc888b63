/*
 * Receives an uncaught coroutine exception with its context, and may itself throw.
 */
package q5;

import kotlin.coroutines.CoroutineContext;

/** Handles an exception that a coroutine of the context did not catch. */
public interface ExceptionHandler {
    void handleException(CoroutineContext context, Throwable exception) throws Exception;
}
