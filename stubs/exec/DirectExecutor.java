/* Stand-in for Firebase's task helpers (Firebase is not served). */
package exec;

import java.util.concurrent.Executor;

/** Runs each job at once on the calling thread. */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable job) {
        job.run();
    }
}
