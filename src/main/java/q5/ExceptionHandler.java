package q5;

import coroutines.ElementArray;

/** Handles an exception that a coroutine of the context did not catch. */
public interface ExceptionHandler {
    void handleException(ElementArray context, Throwable exception) throws Exception;
}
