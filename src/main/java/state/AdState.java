/*
 * Adapts Kotlin's lazy to the Lazy interface for Java callers that hold a Function0.
 */
package state;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value computed once, on first access, by the given function. */
public final class AdState implements Lazy<Object> {
    private final Lazy<?> lazy;

    public AdState(Function0<?> initializer) {
        // The default lazy is synchronized, so concurrent first reads run the initializer once and
        // share its result.
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
