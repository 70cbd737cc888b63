/*
 * Coroutine exception handler that passes exceptions to Thread's hidden uncaught-exception
 * pre-handler, but only on API levels 26 and 27. It finds that pre-handler once by reflection and
 * caches the result in preHandler. When the lookup fails or returns no handler, it does nothing.
 */
package app.dispatch;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import q5.ExceptionHandler;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class MainExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandler {
    /**
     * Holds this as a marker for "not looked up yet". After the first lookup it holds the Method
     * or null, so a failed lookup is cached and never retried.
     */
    private volatile Object preHandler;

    public MainExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        this.preHandler = this;
    }



    public void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {

        Method method;
        // Every version outside O up to but not including P returns here, and the exception is
        // left unhandled by this class.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }


        if (this.preHandler != this) {
            method = (Method) this.preHandler;
        } else {
            try {
                Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                // The method is accepted only if it is public and static, because it is later
                // invoked with a null receiver.
                method = Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers()) ? declaredMethod : null;
            } catch (Throwable unused) {
                method = null;
            }
            this.preHandler = method;
        }
        Object invoke = method != null ? method.invoke(null) : null;
        // Anything other than an UncaughtExceptionHandler, including null, is ignored, so the
        // exception is then dropped silently.
        Thread. UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof  Thread. UncaughtExceptionHandler ? (  Thread. UncaughtExceptionHandler ) invoke : null;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }
}
