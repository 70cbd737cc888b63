/*
 * Supplies the coroutine main dispatcher for Android. createDispatcher wraps the main Looper's
 * Handler in a HandlerDispatcher. hintText gives the message to show when the factory cannot be
 * used, and loadPriority returns a fixed ranking value.
 */
package app.dispatch;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;

import v5.DispatcherFactory;

public final class MainDispatcherFactory implements DispatcherFactory {



    @Override
    public MainCoroutineDispatcher createDispatcher(List allFactories) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Looper mainLooper = Looper.getMainLooper();
        // getMainLooper returns null when no Android main looper exists, for example on a plain
        // JVM. The exception then points to hintText's test setup.
        if (mainLooper != null) {
            return new HandlerDispatcher(HandlerFactory.asHandler(mainLooper));
        }
        throw new IllegalStateException("The main looper is not available");
    }

    @Override
    public String hintText() {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }

    @Override
    public int loadPriority() {
        return 1073741823;
    }
}
