/*
 * Sets a click listener that calls the function and discards both its result and the clicked view.
 */
package clicks;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Runs the function on each click of the view. */
public final class ViewClicks {
    private ViewClicks() {
    }

    public static void bind(View view, Function0<?> action) {
        view.setOnClickListener(v -> action.invoke());
    }
}
