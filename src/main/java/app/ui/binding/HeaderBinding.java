/*
 * Holds a toolbar and three text views under a ConstraintLayout root for a header area. It is
 * built only by passing the views to the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final TextView btnShare;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView btnRate;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView btnPolicy;

    public HeaderBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView dateText,
            @NonNull Toolbar toolbar
    ) {
        // Position sets the mapping: titleText becomes btnPolicy, subtitleText becomes btnRate,
        // and dateText becomes btnShare.
        this.root = root;
        this.btnPolicy = titleText;
        this.btnRate = subtitleText;
        this.btnShare = dateText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
