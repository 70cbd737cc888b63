/*
 * Holds a RecyclerView and a Toolbar under a ConstraintLayout root for a list screen. The views
 * are passed to the constructor, and getRoot returns the root; adapters and layout managers are
 * set up elsewhere through recyclerView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Toolbar toolbar;

    public RecyclerBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView recycler,
            @NonNull Toolbar toolbar
    ) {
        this.root = root;
        // The recycler argument is stored as recyclerView.
        this.recyclerView = recycler;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
