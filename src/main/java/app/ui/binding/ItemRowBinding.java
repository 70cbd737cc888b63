/*
 * Holds an icon and two text views of a list row under a LinearLayout root. The views are passed
 * to the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import viewbinding.ViewBinding;

public final class ItemRowBinding implements ViewBinding {
    @NonNull
    public final ImageView animatedView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final LinearLayout root;

    public ItemRowBinding(
            @NonNull LinearLayout root,
            @NonNull TextView titleText,
            @NonNull ImageView icon,
            @NonNull TextView subtitleText
    ) {
        // The parameter order is title, icon, subtitle: titleText becomes btnOk, icon becomes
        // animatedView, and subtitleText becomes messageText.
        this.root = root;
        this.btnOk = titleText;
        this.animatedView = icon;
        this.messageText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
