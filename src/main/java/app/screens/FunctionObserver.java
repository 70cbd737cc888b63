/*
 * Wraps a Callback1 as an androidx lifecycle Observer, so each value delivered to onChanged is
 * passed straight to the callback. The type number is stored and switched on, but every branch in
 * the constructor, onChanged, equals and hashCode does the same thing. Behaviour therefore depends
 * only on the wrapped function. Equality and hash both follow that function, so two observers that
 * wrap the same callback compare equal.
 */
package app.screens;

import app.callbacks.Callback1;
import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements androidx.lifecycle.Observer, FunctionAdapter {

    public final int type;
    /**
     * Also returned as the function delegate. It must be non-null, because hashCode calls its
     * hashCode directly.
     */
    public final Callback1 function;

    public FunctionObserver(int i, Callback1 callback) {
        this.type = i;
        switch (i) {
            case 0:
                this.function = callback;
                break;
            case 1:
                this.function = callback;
                break;
            case 2:
                this.function = callback;
                break;
            default:
                this.function = callback;
                break;
        }
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // The callback's return value is discarded; an observer only forwards the value.
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.type) {
            case 0:
                // Requires obj to implement both Observer and FunctionAdapter, then compares the
                // wrapped functions with areEqual, which tolerates null. The cast assumes that obj
                // is a FunctionObserver.
                return (obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter) ? kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((FunctionObserver) ((FunctionAdapter) obj)).function) : false;
            case 1:
                return (obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter) ? kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((FunctionObserver) ((FunctionAdapter) obj)).function) : false;
            case 2:
                return (obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter) ? kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((FunctionObserver) ((FunctionAdapter) obj)).function) : false;
            default:
                return (obj instanceof androidx.lifecycle.Observer) && (obj instanceof FunctionAdapter) ? kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((FunctionObserver) ((FunctionAdapter) obj)).function) : false;
        }
    }

    @Override
    public final int hashCode() {
        int i = this.type;
        Callback1 callback = this.function;
        switch (i) {
            case 0:
                // Matches equals: the hash comes only from the wrapped function, never from type.
                return callback.hashCode();
            case 1:
                return callback.hashCode();
            case 2:
                return callback.hashCode();
            default:
                return callback.hashCode();
        }
    }
}
