/*
 * Holds two text views of a row under a LinearLayout root. The views are passed to the
 * constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView messageText;

    public InfoRowBinding(
            @NonNull LinearLayout root,
            @NonNull TextView labelText,
            @NonNull TextView valueText
    ) {
        // labelText is stored as btnOk and valueText as messageText, so argument order decides
        // which text goes where.
        this.root = root;
        this.btnOk = labelText;
        this.messageText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
