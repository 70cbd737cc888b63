/*
 * Function object that inflates activity_menu and builds a HeaderBinding from the root and four
 * required children. It checks each required child in turn and stops at the first missing one,
 * throwing a NullPointerException with that view's resource name. Callers use the shared INSTANCE.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravilin.engine.R;

import app.callbacks.Callback1;
import app.functions.FunctionReference;
import app.ui.binding.HeaderBinding;
import views.ViewFinder;

public final class MenuBindingInflater extends FunctionReference
        implements Callback1 {

    /**
     * Single shared instance; arity 1 matches the one LayoutInflater argument, and the name and
     * signature strings are passed unchanged to FunctionReference as its description of the
     * referenced function.
     */
    public static final MenuBindingInflater INSTANCE = new MenuBindingInflater(1, HeaderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravilin/engine/databinding/ActivityMenuBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with a null parent and attachToRoot false returns the detached layout root,
        // leaving it to the caller to place the view.
        View inflate = layoutInflater.inflate(R.layout.activity_menu, null, false);
        // i always holds the id being checked, so if a lookup fails the exception names that view;
        // for example a missing btn_share leaves i at R.id.btn_share.
        int i = R.id.btn_policy;
        TextView textView = (TextView) ViewFinder
                .findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.btn_rate;
            TextView textView2 = (TextView) ViewFinder
                    .findChildViewById(inflate, i);
            if (textView2 != null) {
                i = R.id.btn_share;
                TextView textView3 = (TextView) ViewFinder
                        .findChildViewById(inflate, i);
                if (textView3 != null) {
                    i = R.id.logo;
                    // The logo is required to exist, but it is not passed into the binding.
                    if (((ImageView)
                            ViewFinder.findChildViewById(
                                    inflate,
                                    i)) != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar = (Toolbar)
                                ViewFinder.findChildViewById(
                                        inflate,
                                        i);
                        if (toolbar != null) {
                            // The layout root is cast to ConstraintLayout, so activity_menu must
                            // have that root type or the cast throws.
                            return new HeaderBinding(
                                    (ConstraintLayout) inflate,
                                    textView,
                                    textView2,
                                    textView3,
                                    toolbar);
                        }
                    }
                }
            }
        }

        // Reached only after some lookup returned null; i still holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public MenuBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
