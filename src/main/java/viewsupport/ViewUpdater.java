/*
 * Asks ViewCompat to dispatch window insets to a view again.
 */
package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Asks a view to have its window insets applied again. */
public final class ViewUpdater {
    private ViewUpdater() {
    }

    public static void requestUpdate(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
