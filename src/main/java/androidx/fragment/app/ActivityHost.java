/*
 * Models a host chain that ends at the activity holding the result registry.
 */
package androidx.fragment.app;

import androidx.activity.result.ActivityResultRegistry;

/**
 * A fragment's host as the registry lookup sees it: activity is the activity side, which holds
 * the activity-result registry.
 */
public class ActivityHost {
    public final ActivityHost activity;
    public final ActivityResultRegistry activityResultRegistry;

    public ActivityHost(ActivityResultRegistry registry) {
        // A root host is its own activity.
        this.activity = this;
        this.activityResultRegistry = registry;
    }

    public ActivityHost(ActivityHost activity) {
        this.activity = activity;
        // A nested host shares the registry of the host it names.
        this.activityResultRegistry = activity.activityResultRegistry;
    }
}
