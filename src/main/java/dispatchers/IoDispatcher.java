/*
 * Exposes Dispatchers.IO as a static field for Java callers, read once when the class loads.
 */
package dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The IO dispatcher. */
public final class IoDispatcher {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();

    private IoDispatcher() {
    }
}
