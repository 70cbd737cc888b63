/* Stand-in for an outside activity hook the welcome page attaches; not rebuilt. */
package hm.hook;

import android.app.Activity;

/** Attached to the welcome page before it is created; does nothing more. */
public final class ActivityHook {
    public static int attached;

    private ActivityHook() {
    }

    public static void attach(Activity activity) {
        attached++;
    }
}
