/*
 * Coroutine body that refreshes the clock and, while the countdown is enabled, reschedules the
 * stop runnable one second ahead.
 */
package countdown;

import app.countdown.CountdownHelper;
import app.functions.AdBase;
import app.functions.BinaryFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Run on each resume of the main page: the clock shows the free time left, and while connected
 * the per-second countdown tick is scheduled (once; rescheduling replaces it).
 */
public final class CountdownJob extends AdBase implements BinaryFunction {
    public CountdownJob(Object captured, Continuation<?> completion) {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // postValue lets this run off the main thread. The two counts are added, so 300 default
        // seconds plus 120 rewarded seconds format as 420 seconds.
        CountdownHelper.getClock().postValue(
                CountdownHelper.formatDuration(CountdownHelper.getDefSeconds() + CountdownHelper.getRewSeconds()));
        if (CountdownHelper.isEnabled()) {
            // Removing first keeps only one pending runnable, so repeated resumes do not stack
            // several ticks per second.
            CountdownHelper.handler.removeCallbacks(CountdownHelper.stopRunnable);
            CountdownHelper.handler.postDelayed(CountdownHelper.stopRunnable, 1000L);
        }
        return Unit.INSTANCE;
    }
}
