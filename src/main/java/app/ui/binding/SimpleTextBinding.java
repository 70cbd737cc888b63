/*
 * Holds a single text view under a ConstraintLayout root. It is built from the two views passed to
 * its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final ConstraintLayout root;

    public SimpleTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView text
    ) {
        this.root = root;
        // The text argument is stored as actionButton.
        this.actionButton = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
