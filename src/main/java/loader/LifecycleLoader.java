package loader;

import lifecycle.LifecycleListener;

/** What the lifecycle forwarders hand on to. */
public interface LifecycleLoader extends LifecycleListener, NativeAdLoader {
}
