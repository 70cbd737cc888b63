/*
 * Groups the root ConstraintLayout of a checkable list row with its icon and CheckedTextView. The
 * class has no inflate method, so callers find the views themselves and pass them in, and getRoot
 * hands back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    public final CheckedTextView checkedText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout root;

    public CheckableItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView icon,
            @NonNull CheckedTextView checkedText
    ) {
        // Each argument is stored as given; the @NonNull annotations are not checked at runtime.
        this.root = root;
        this.icon = icon;
        this.checkedText = checkedText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
