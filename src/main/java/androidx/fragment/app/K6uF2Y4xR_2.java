package androidx.fragment.app;

import androidx.activity.result.ActivityResultRegistry;

/**
 * A fragment's host as the registry lookup sees it: J3vL6t8Xk is the activity side, which holds
 * the activity-result registry F8uQ1R9tL_3.
 */
public class K6uF2Y4xR_2 {
    public final K6uF2Y4xR_2 J3vL6t8Xk;
    public final ActivityResultRegistry F8uQ1R9tL_3;

    public K6uF2Y4xR_2(ActivityResultRegistry registry) {
        this.J3vL6t8Xk = this;
        this.F8uQ1R9tL_3 = registry;
    }

    public K6uF2Y4xR_2(K6uF2Y4xR_2 activity) {
        this.J3vL6t8Xk = activity;
        this.F8uQ1R9tL_3 = activity.F8uQ1R9tL_3;
    }
}
