/*
 * Exposes a Lifecycle's coroutineScope as a static call; the scope is cancelled when the lifecycle
 * is destroyed.
 */
package scopes;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope tied to a lifecycle (lifecycleScope). */
public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static CoroutineScope coroutineScopeOf(Lifecycle lifecycle) {
        return LifecycleKt.getCoroutineScope(lifecycle);
    }
}
