/* Stand-in for the tasks library's queued success listener. */
package tasks;

import java.util.concurrent.Executor;

/** A success listener and the executor it is told on. */
public final class SuccessListener {
    public final Executor executor;
    public final PendingTask.OnSuccess listener;

    public SuccessListener(Executor executor, PendingTask.OnSuccess listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
