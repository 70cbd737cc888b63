package q5;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** The context key of coroutine exception handlers. */
public final class HandlerKey {
    public static final CoroutineContext.Key<CoroutineExceptionHandler> key = CoroutineExceptionHandler.Key;

    private HandlerKey() {
    }
}
