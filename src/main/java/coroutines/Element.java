package coroutines;

import kotlin.coroutines.CoroutineContext;

/** A single coroutine context element. */
public interface Element extends ElementArray, CoroutineContext.Element {
}
