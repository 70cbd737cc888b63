/*
 * Adapts a handler to MainCoroutineDispatcher by building kotlinx's dispatcher for it, named
 * "Main", and forwarding each call to that delegate.
 */
package app.dispatch;

import android.os.Handler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;

/** The main dispatcher over a handler, handing on to kotlinx's handler dispatcher. */
public final class HandlerDispatcher extends kotlinx.coroutines.MainCoroutineDispatcher {
    public final Handler handler;
    private final kotlinx.coroutines.android.HandlerDispatcher delegate;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
        this.delegate = HandlerDispatcherKt.from(handler, "Main");
    }

    @Override
    public kotlinx.coroutines.MainCoroutineDispatcher getImmediate() {
        // Returns the delegate's immediate dispatcher, which is not an instance of this class.
        return delegate.getImmediate();
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // Whether a dispatch is needed is decided entirely by the delegate.
        return delegate.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        delegate.dispatch(context, block);
    }
}
