/* Stand-in for Firebase's task helpers (Firebase is not served). */
package platform;

import java.util.concurrent.Executor;

import tasks.PendingTask;

/** Runs a job on an executor; the task completes when the job has run. */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static PendingTask runOn(Runnable job, Executor executor) {
        PendingTask task = new PendingTask();
        executor.execute(() -> {
            try {
                job.run();
                task.setResult(null);
            } catch (RuntimeException e) {
                task.setException(e);
            }
        });
        return task;
    }
}
