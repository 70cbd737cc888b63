/*
 * Exposes the inflated top view of a layout binding.
 */
package viewbinding;

import android.view.View;

/** A layout's views held by id; getRoot is the inflated top view. */
public interface ViewBinding {
    View getRoot();
}
