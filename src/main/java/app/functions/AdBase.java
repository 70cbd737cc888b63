/*
 * Fixes the arity reported by the underlying Kotlin Lambda, which must equal the number of invoke
 * arguments, as with OnResumeTask's 2.
 */
package app.functions;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the app's function objects: a Kotlin lambda of the given arity. Subclasses implement the
 * matching AdCallback, Callback1 or BinaryFunction.
 */
public abstract class AdBase extends Lambda {
    public AdBase(int arity) {
        super(arity);
    }
}
