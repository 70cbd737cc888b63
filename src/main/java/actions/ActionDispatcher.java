/*
 * start registers a pause observer, resets the clock and posts tick on the main looper; tick then
 * reposts itself every TICK_MILLIS until it reports the finish, after which nothing more is
 * posted. handler and tickRunnable are shared with PauseObserver, which cancels the pending tick
 * on pause. Progress is a share of maxMillis, so with minSeconds 2 and maxSeconds 10 a tick at
 * 3000 ms reports 30.
 */
package actions;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A progress timer that waits for a condition. Every tick it hands the progress in percent of the
 * longest wait to onTick with finished = false. Once at least minSeconds have passed and check
 * answers TRUE, or once maxSeconds have passed, it hands (100, true) to onTick once and stops.
 * A pause of the lifecycle it runs on stops the ticks.
 */
public final class ActionDispatcher {
    public static final long TICK_MILLIS = 100L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept so removeCallbacks can find and cancel exactly the posts made
     * with it.
     */
    public final Runnable tickRunnable = this::tick;
    private final long minMillis;
    private final long maxMillis;
    private final Function0<?> check;
    private final Function2<Object, Object, ?> onTick;
    private long startedAt;

    public ActionDispatcher(int minSeconds, int maxSeconds, Function0<?> check, Function2 onTick) {
        this.minMillis = minSeconds * 1000L;
        this.maxMillis = maxSeconds * 1000L;
        this.check = check;
        this.onTick = onTick;
    }

    public ActionDispatcher(int minSeconds, Function0<?> check, Function2 onTick, int maxSeconds) {
        this(minSeconds, maxSeconds, check, onTick);
    }

    public final void start(Lifecycle lifecycle) {
        lifecycle.addObserver(new PauseObserver(this));
        // Drops a tick still pending from an earlier start, so a restart does not run two chains
        // of ticks.
        handler.removeCallbacks(tickRunnable);
        startedAt = SystemClock.uptimeMillis();
        handler.post(tickRunnable);
    }

    private void tick() {
        long elapsed = SystemClock.uptimeMillis() - startedAt;
        // check is invoked only once minMillis has passed, because && skips it before then; a null
        // or non-Boolean answer counts as not ready. With maxSeconds 0 this branch is taken on the
        // first tick, so the division below never sees zero.
        if ((elapsed >= minMillis && Boolean.TRUE.equals(check.invoke())) || elapsed >= maxMillis) {
            onTick.invoke(100f, true);
            return;
        }
        onTick.invoke(Math.min(100f, elapsed * 100f / maxMillis), false);
        handler.postDelayed(tickRunnable, TICK_MILLIS);
    }

    static final class PauseObserver implements LifecycleEventObserver {
        public final ActionDispatcher timer;

        PauseObserver(ActionDispatcher timer) {
            this.timer = timer;
        }

        @Override
        public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // Only a pause cancels the pending tick; this observer never reposts it, so ticking
            // resumes only if start is called again.
            if (event == Lifecycle.Event.ON_PAUSE) {
                this.timer.handler.removeCallbacks(this.timer.tickRunnable);
            }

        }
    }
}
