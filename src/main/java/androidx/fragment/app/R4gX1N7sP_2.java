package androidx.fragment.app;

/** A fragment as the registry lookup sees it: its host x5M9Q3LwJ and its activity F8uQ1R9tL(). */
public class R4gX1N7sP_2 {
    public K6uF2Y4xR_2 x5M9Q3LwJ;
    private final K6uF2Y4xR_2 activity;

    public R4gX1N7sP_2(K6uF2Y4xR_2 host, K6uF2Y4xR_2 activity) {
        this.x5M9Q3LwJ = host;
        this.activity = activity;
    }

    public K6uF2Y4xR_2 F8uQ1R9tL() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
