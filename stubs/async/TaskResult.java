/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served). */
package async;

/** The value a finished ads task produced. */
public final class TaskResult {
    public final Object value;

    public TaskResult(Object value) {
        this.value = value;
    }
}
