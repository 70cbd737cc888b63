/* Stand-in for an outside update module the welcome page calls; not rebuilt. */
package hm.mod.update;

import android.app.Activity;

/** Asked by the welcome page to process the activity before it is created; does nothing more. */
public final class up {
    public static int calls;

    private up() {
    }

    public static void process(Activity activity) {
        calls++;
    }
}
