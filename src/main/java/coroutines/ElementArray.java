package coroutines;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context, as an entry of a context's element array. */
public interface ElementArray extends CoroutineContext {
}
