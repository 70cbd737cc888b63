/*
 * Holds the two text views of the dialog_reward layout under a LinearLayout root. inflate builds
 * the tree with no parent, finds btn_ok and then tv_desc, and throws a NullPointerException naming
 * the first id not found. The constructor can also be called directly with views found elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravilin.engine.R;

import viewbinding.ViewBinding;
import views.ViewFinder;

public final class FooterBinding implements ViewBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView btnOk;

    public FooterBinding(
            @NonNull LinearLayout root,
            @NonNull TextView text,
            @NonNull TextView detailText
    ) {
        this.root = root;
        // The second argument, text, becomes btnOk and the third, detailText, becomes messageText;
        // inflate passes them in that order.
        this.btnOk = text;
        this.messageText = detailText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /** Inflates dialog_reward without a parent and binds its two text views. */
    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_reward, null, false);
        // id is set before each lookup so the error names the view that failed; if btn_ok is found
        // but tv_desc is not, the message names tv_desc.
        int id = R.id.btn_ok;
        TextView btnOk = (TextView) ViewFinder.findChildViewById(root, id);
        if (btnOk != null) {
            id = R.id.tv_desc;
            TextView messageText = (TextView) ViewFinder.findChildViewById(root, id);
            if (messageText != null) {
                // The cast assumes the dialog's top element is a LinearLayout and throws
                // ClassCastException otherwise.
                return new FooterBinding((LinearLayout) root, btnOk, messageText);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
