/*
 * Holds typed references to the views of a result or detail screen with a toolbar, built from
 * views passed to the constructor. The mapping from parameter names to field names is set only by
 * argument position, and the single image argument feeds two fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final TextView btnAdd10;
    @NonNull
    public final TextView btnAdd30;
    @NonNull
    public final TextView layoutFail;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView resultIcon;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView statusText;
    /** The view the result screen scales in: the result icon. */
    @NonNull
    public final View animView;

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
        // Argument order matters: actions becomes adView, dateText becomes btnAdd10, and
        // descriptionText becomes btnAdd30.
        this.root = root;
        this.adView = actions;
        this.btnAdd10 = dateText;
        this.btnAdd30 = descriptionText;
        // resultIcon and animView get the same ImageView, so a change made through one field is
        // seen through the other.
        this.resultIcon = image;
        this.animView = image;
        this.layoutFail = extraText;
        this.contentLayout = header;
        this.toolbar = toolbar;
        // priceText is stored as messageText and titleText as statusText.
        this.messageText = priceText;
        this.statusText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
