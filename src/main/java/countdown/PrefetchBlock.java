/*
 * Gets the default remote config from the platform app and starts fetchAndActivate. It then queues
 * a RemoteConfigCallback on the main-thread executor to apply the result.
 */
package countdown;

import app.functions.AdBase;
import app.functions.BinaryFunction;
import core.RemoteConfigCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import platform.PlatformApp;
import remoteconfig.ConfigComponent;
import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.TaskExecutors;

/**
 * Run by the welcome page off the main thread: fetches the remote configs again (the fetch keeps
 * to the minimum interval) and puts what arrives in force.
 */
public final class PrefetchBlock extends AdBase implements BinaryFunction {
    public PrefetchBlock(Object captured, Continuation<?> completion) {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ConfigComponent remoteConfig = ((ConfigComponent) PlatformApp.getInstance().get(ConfigComponent.class)).getDefault();
        PendingTask fetched = remoteConfig.fetchAndActivate();
        // The callback runs on the main thread, where ConfigStore then writes the shared configs.
        fetched.listenerQueue.add(new SuccessListener(TaskExecutors.mainThread, new RemoteConfigCallback(remoteConfig)));
        // The task may already have completed before the listener was queued, so the queue is
        // flushed here in that case.
        fetched.flushIfComplete();
        return Unit.INSTANCE;
    }
}
