/*
 * Bridges a plain Executor to coroutines by handing every dispatched block to execute. The
 * executor alone decides which thread a coroutine resumes on.
 */
package scheduler;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher that runs each block on the given executor. */
public final class ExecutorScheduler extends CoroutineDispatcher {
    public final Executor executor;

    public ExecutorScheduler(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // An exception thrown by execute, such as a rejection, propagates out of dispatch
        // unchanged.
        executor.execute(block);
    }
}
