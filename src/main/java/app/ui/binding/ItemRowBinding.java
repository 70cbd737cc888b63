package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import viewbinding.ViewBinding;

/**
 * Row binding whose root is a LinearLayout, not a ConstraintLayout.
 */
public final class ItemRowBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout root;

    /**
     * titleText and subtitleText are both TextViews, so swapping them at a call site still
     * compiles.
     */
    public ItemRowBinding(
            @NonNull LinearLayout root,
            @NonNull TextView titleText,
            @NonNull ImageView icon,
            @NonNull TextView subtitleText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
