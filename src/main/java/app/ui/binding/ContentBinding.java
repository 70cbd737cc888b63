/*
 * Holds typed references to sixteen views of a main content screen, built entirely from views
 * passed to the constructor. The constructor's parameter names differ from the field names, so the
 * link between the two is set only by argument position. getRoot returns the outer
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout btnServer;
    @NonNull
    public final ImageView btnMenu;
    @NonNull
    public final ImageView statusImage;
    /**
     * Declared as plain View, so callers can only use View methods on these two without a cast.
     */
    @NonNull
    public final View disconnectedGroup;
    @NonNull
    public final View spinnerView;
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final TextView btnAdd10;
    @NonNull
    public final LinearLayout btnSwitch;
    @NonNull
    public final LinearLayout timerGroup;
    @NonNull
    public final TextView btnAdd30;
    @NonNull
    public final ImageView stateImage;
    /**
     * getRoot returns root, not btnImg, although both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout btnImg;
    @NonNull
    public final TextView connectText;
    @NonNull
    public final TextView cardName;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final ConstraintLayout root;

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
        // Callers must pass views in parameter order: the second argument, labelText, becomes
        // btnAdd10, the ninth, icon, becomes cardImage, and the twelfth and thirteenth,
        // dividerBottom and dividerTop, become disconnectedGroup and spinnerView.
        this.root = root;
        this.btnAdd10 = labelText;
        this.btnAdd30 = statusText;
        this.btnImg = contentLayout;
        this.btnMenu = actionIcon;
        this.btnServer = actionRow;
        this.btnSwitch = leftPanel;
        this.statusImage = endIcon;
        this.cardImage = icon;
        this.stateImage = startIcon;
        // rightPanel is stored as timerGroup and leftPanel as btnSwitch, so each side panel is
        // reached through the field name, not the parameter name.
        this.timerGroup = rightPanel;
        this.disconnectedGroup = dividerBottom;
        this.spinnerView = dividerTop;
        this.connectText = subtitleText;
        this.cardName = titleText;
        // valueText, the last argument, ends up in tvStatus; titleText and subtitleText go to
        // cardName and connectText.
        this.tvStatus = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
