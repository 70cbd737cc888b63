/*
 * Pairs a root ConstraintLayout with a nested footer ConstraintLayout. getRoot returns the outer
 * layout, so callers who need the inner one must read footer.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class DualLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout footer;
    @NonNull
    public final ConstraintLayout root;

    public DualLayoutBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout footer
    ) {
        this.root = root;
        // footer is a separate view from root; both are kept as passed.
        this.footer = footer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
