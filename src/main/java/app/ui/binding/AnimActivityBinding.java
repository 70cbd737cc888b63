/*
 * Holds typed references to the views of the activity_anim layout so callers reach them without
 * repeated id lookups. inflate builds the view tree with no parent, finds each required child by
 * id in a fixed order, and passes them to the constructor. The first missing child stops the
 * process with a NullPointerException that names its resource id. getRoot returns the top
 * ConstraintLayout, which the caller must attach itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravilin.engine.R;

import views.ViewFinder;

import viewbinding.ViewBinding;

public final class AnimActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView animView;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Toolbar toolbar;

    public AnimActivityBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayout adView,
            @NonNull ImageView animView,
            @NonNull Toolbar toolbar,
            @NonNull TextView progressText
    ) {
        this.root = root;
        this.adView = adView;
        this.animView = animView;
        this.toolbar = toolbar;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static AnimActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false means the returned tree is not attached anywhere;
        // the caller adds getRoot() to its window or container.
        View root = inflater.inflate(R.layout.activity_anim, null, false);
        int id;
        // Each step stores the id before searching, so when a lookup returns null and breaks out,
        // id still names the view that failed. For example, if ad_view and anim are found but
        // toolbar is not, id is R.id.toolbar and the message names that resource.
        missingId:
        {
            id = R.id.ad_view;
            LinearLayout adView = (LinearLayout) ViewFinder.findChildViewById(root, R.id.ad_view);
            if (adView == null) {
                break missingId;
            }

            id = R.id.anim;
            ImageView animView = (ImageView) ViewFinder.findChildViewById(root, R.id.anim);
            if (animView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(root, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView progressText = (TextView) ViewFinder.findChildViewById(root, R.id.tv_progress);
            if (progressText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast assumes the layout's top
            // element is a ConstraintLayout and throws ClassCastException otherwise.
            return new AnimActivityBinding((ConstraintLayout) root, adView, animView, toolbar, progressText);
        }
        // Runs only after a break, turning the numeric id into its resource name for the error
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
