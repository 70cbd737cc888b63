package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/**
 * Binding for a row with icons, panels, dividers and five text fields. All of them are held as
 * non-null final references.
 */
public final class ContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView startIcon;
    /**
     * getRoot returns root, not contentLayout, although both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Parameter order differs from field order. A caller can swap same-typed arguments without a
     * compile error: five TextViews, four ImageViews, three LinearLayouts, two plain Views and two
     * ConstraintLayouts. Match call sites to this list exactly.
     */
    public ContentBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView labelText,
            @NonNull TextView statusText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView actionIcon,
            @NonNull LinearLayout actionRow,
            @NonNull LinearLayout leftPanel,
            @NonNull ImageView endIcon,
            @NonNull ImageView icon,
            @NonNull ImageView startIcon,
            @NonNull LinearLayout rightPanel,
            @NonNull View dividerBottom,
            @NonNull View dividerTop,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText,
            @NonNull TextView valueText
    ) {
        this.root = root;
        this.labelText = labelText;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.actionIcon = actionIcon;
        this.actionRow = actionRow;
        this.leftPanel = leftPanel;
        this.endIcon = endIcon;
        this.icon = icon;
        this.startIcon = startIcon;
        this.rightPanel = rightPanel;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
