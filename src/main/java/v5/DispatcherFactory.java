/*
 * Creates the main coroutine dispatcher from the list of all factories, and reports a failure hint
 * and a priority.
 */
package v5;

import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** Makes the main dispatcher: the dispatcher, a hint for when it fails, its priority. */
public interface DispatcherFactory {
    MainCoroutineDispatcher createDispatcher(List allFactories) throws Exception;

    String hintText();

    int loadPriority();
}
