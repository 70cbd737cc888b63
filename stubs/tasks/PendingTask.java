/*
 * Stand-in for the task type that the inlined Firebase and app-set code works on: its listener
 * queue and flush are not public in the served tasks library.
 */
package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * A result that arrives once: a value or an exception. Continuations run when it arrives, on
 * their executor; success listeners queue in listenerQueue and are told by flushIfComplete (and
 * at completion).
 */
public final class PendingTask {
    /** Turns a completed task into the next task. */
    public interface Continuation {
        PendingTask then(PendingTask previous);
    }

    /** Turns a successful result into the next task. */
    public interface SuccessStep {
        PendingTask then(Object result);
    }

    /** Told a successful result. */
    public interface OnSuccess {
        void onSuccess(Object result);
    }

    public final ArrayDeque<SuccessListener> listenerQueue = new ArrayDeque<>();
    private final ArrayDeque<Runnable> onComplete = new ArrayDeque<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public static PendingTask forResult(Object value) {
        PendingTask task = new PendingTask();
        task.setResult(value);
        return task;
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception error) {
        finish(null, error);
    }

    private void finish(Object value, Exception error) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
        }
        Runnable next;
        while ((next = poll()) != null) {
            next.run();
        }
        flushIfComplete();
    }

    private synchronized Runnable poll() {
        return onComplete.poll();
    }

    private void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                onComplete.add(action);
                return;
            }
        }
        action.run();
    }

    public PendingTask continueWithTask(Executor executor, Continuation continuation) {
        PendingTask next = new PendingTask();
        // A continuation that throws leaves next incomplete here, while the Play services tasks
        // library completes next with that exception, and with a NullPointerException when the
        // continuation returns null.
        whenComplete(() -> executor.execute(() -> forward(continuation.then(this), next)));
        return next;
    }

    public PendingTask onSuccessTask(Executor executor, SuccessStep step) {
        PendingTask next = new PendingTask();
        whenComplete(() -> {
            if (exception != null) {
                next.setException(exception);
            } else {
                // Likewise a step that throws leaves next incomplete, unlike the tasks library.
                executor.execute(() -> forward(step.then(result), next));
            }
        });
        return next;
    }

    private static void forward(PendingTask from, PendingTask to) {
        from.whenComplete(() -> {
            if (from.exception != null) {
                to.setException(from.exception);
            } else {
                to.setResult(from.result);
            }
        });
    }

    /** Tells the queued success listeners, if the task has succeeded. */
    public void flushIfComplete() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        SuccessListener listener;
        while ((listener = pollListener()) != null) {
            if (exception == null) {
                SuccessListener told = listener;
                told.executor.execute(() -> told.listener.onSuccess(result));
            }
        }
    }

    private synchronized SuccessListener pollListener() {
        return listenerQueue.poll();
    }
}
