package dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The IO dispatcher under the three names the callers read. */
public final class IoDispatcher {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();
    public static final CoroutineDispatcher io = dispatcher;
    public static final CoroutineDispatcher IO = dispatcher;

    private IoDispatcher() {
    }
}
