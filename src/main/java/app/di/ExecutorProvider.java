/*
 * Builds ExecutorScheduler instances around executors resolved from a dependency container, with
 * an integer selector choosing which qualifier key is looked up. provide forwards to one of the
 * four shared static instances, and that instance's buildScheduler asks the Event container for an
 * Executor bound to a qualifier annotation, then wraps it. Each call resolves the executor again
 * and returns a new scheduler.
 */
package app.di;

import java.util.concurrent.Executor;

import qualifiers.BlockingQualifier;
import qualifiers.DiskQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.NetworkQualifier;

import components.Provider;
import components.EggListener;

import scheduler.ExecutorScheduler;

import events.Event;

public final class ExecutorProvider implements Provider {
    // Picks which qualified executor is resolved from the container.
    public final int selector;

    public ExecutorProvider(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object provide(Event c) {
        // Dispatches to the shared instance with the same selector, so a selector of 7 reaches
        // diskProvider and gets a disk-backed scheduler, just as buildScheduler on this instance
        // would.
        switch (selector) {
            case 0: return ioProvider.buildScheduler(c);
            case 1: return computationProvider.buildScheduler(c);
            case 2: return networkProvider.buildScheduler(c);
            default: return diskProvider.buildScheduler(c);
        }
    }

    public final ExecutorScheduler buildScheduler(Event c) {
        // The lookup key is a new EggListener pairing a qualifier annotation class with
        // Executor.class; the cast throws ClassCastException if the container returns something
        // that is not an Executor.
        final Executor executor;
        switch (selector) {
            case 0: executor = (Executor) c.provide(new EggListener(BlockingQualifier.class, Executor.class)); break;
            case 1: executor = (Executor) c.provide(new EggListener(LightweightQualifier.class, Executor.class)); break;
            case 2: executor = (Executor) c.provide(new EggListener(NetworkQualifier.class, Executor.class)); break;
            default: executor = (Executor) c.provide(new EggListener(DiskQualifier.class, Executor.class)); break;
        }
        return new ExecutorScheduler(executor);
    }

    /**
     * The four shared instances cover selectors 0 through 3, which matches every branch of the
     * switches above.
     */
    public static final ExecutorProvider ioProvider = new ExecutorProvider(0);
    public static final ExecutorProvider computationProvider = new ExecutorProvider(1);
    public static final ExecutorProvider networkProvider = new ExecutorProvider(2);
    public static final ExecutorProvider diskProvider = new ExecutorProvider(3);
}
