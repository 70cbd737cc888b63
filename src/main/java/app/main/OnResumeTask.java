/*
 * Runs onStartState synchronously in invoke and returns Unit, so the launched coroutine finishes
 * without suspending; arity 2 matches the scope and continuation arguments.
 */
package app.main;

import app.functions.AdBase;
import app.functions.BinaryFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The coroutine launched on each resume of a page: it runs the page's onStartState. */
public final class OnResumeTask extends AdBase implements BinaryFunction {
    public final BaseActivity activity;

    public OnResumeTask(BaseActivity activity, Continuation<?> completion) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        activity.onStartState();
        return Unit.INSTANCE;
    }
}
