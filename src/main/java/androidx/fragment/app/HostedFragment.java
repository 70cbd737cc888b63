/*
 * Pairs a fragment with its host and its activity for registry lookups.
 */
package androidx.fragment.app;

/** A fragment as the registry lookup sees it: its host and its activity. */
public class HostedFragment {
    public ActivityHost host;
    private final ActivityHost activity;

    public HostedFragment(ActivityHost host, ActivityHost activity) {
        this.host = host;
        this.activity = activity;
    }

    public ActivityHost requireActivity() {
        // A fragment built with a null activity throws here rather than returning null.
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
