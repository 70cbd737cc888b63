/*
 * Passes arity, owning class, function name, JVM signature and flags unchanged to
 * FunctionReferenceImpl.
 */
package app.functions;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Base of the binding inflaters: a Kotlin reference to a generated inflate function. */
public abstract class FunctionReference extends FunctionReferenceImpl {
    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
