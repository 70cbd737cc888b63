/* Stand-in for the tasks library's executors, as the task stand-in uses them. */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The main thread, as an executor. */
public final class TaskExecutors {
    public static final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable job) {
            handler.post(job);
        }
    };

    private TaskExecutors() {
    }
}
