/* Stand-in for Firebase Remote Config (Firebase is not served): see remoteconfig.ConfigComponent. */
package steps;

import tasks.PendingTask;

/** A step that drops the previous result. */
public final class TaskStep implements PendingTask.SuccessStep {
    public final int kind;

    public TaskStep(int kind) {
        this.kind = kind;
    }

    @Override
    public PendingTask then(Object result) {
        return PendingTask.forResult(null);
    }
}
