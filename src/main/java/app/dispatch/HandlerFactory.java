/*
 * Chooses by API level between the public factory and a reflective constructor call; both give an
 * asynchronous handler.
 */
package app.dispatch;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;

/** An asynchronous handler on a looper: its messages are not held back by sync barriers. */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler asHandler(Looper looper) throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper);
        }
        // Before API 28 the three-argument constructor is not public, so it is called through
        // reflection with async set to true; any reflection failure propagates as one of the
        // declared checked exceptions.
        return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                .newInstance(looper, null, true);
    }
}
