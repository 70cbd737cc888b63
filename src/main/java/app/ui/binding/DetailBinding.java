package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/**
 * Detail screen binding. All ten views are non-null and set once in the constructor.
 */
public final class DetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout actions;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order is not field order. A caller can swap any of the five TextViews or the two
     * LinearLayouts without a compile error, so pass them in exactly this order.
     */
    public DetailBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayout actions,
            @NonNull TextView dateText,
            @NonNull TextView descriptionText,
            @NonNull ImageView image,
            @NonNull TextView extraText,
            @NonNull LinearLayout header,
            @NonNull Toolbar toolbar,
            @NonNull TextView priceText,
            @NonNull TextView titleText
    ) {
        this.root = root;
        this.actions = actions;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.image = image;
        this.extraText = extraText;
        this.header = header;
        this.toolbar = toolbar;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
