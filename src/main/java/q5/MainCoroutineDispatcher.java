package q5;

/** A dispatcher for the main thread (kotlinx's MainCoroutineDispatcher). */
public abstract class MainCoroutineDispatcher extends kotlinx.coroutines.MainCoroutineDispatcher {
}
