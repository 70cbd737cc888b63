/*
 * Searches each child subtree of a root, in index order, for a view with the given id.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

/** Looks a view up by id among the root's descendants (not the root itself); null when absent. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View root, int id) {
        // A non-group view has no children, so the result is null even when the root's own id
        // matches.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById on a child checks the child first, then its subtree, and the
            // lowest-index match wins.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
