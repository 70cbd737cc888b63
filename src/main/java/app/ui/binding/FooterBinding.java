package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import viewbinding.ViewBinding;

/**
 * Footer with two text lines inside a LinearLayout root.
 */
public final class FooterBinding implements ViewBinding {
    @NonNull
    public final TextView detailText;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView text;

    /**
     * text comes before detailText. Both are TextViews, so a swapped call compiles unchanged.
     */
    public FooterBinding(
            @NonNull LinearLayout root,
            @NonNull TextView text,
            @NonNull TextView detailText
    ) {
        this.root = root;
        this.text = text;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
