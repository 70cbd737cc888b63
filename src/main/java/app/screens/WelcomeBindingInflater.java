/*
 * Builds a SimpleTextBinding for the welcome screen by inflating activity_welcome. Both a logo and
 * a seek view are required, but only seek is kept in the binding.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.SimpleTextBinding;
import com.bravilin.engine.R;
import app.callbacks.Callback1;
import app.functions.FunctionReference;
import views.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeBindingInflater extends FunctionReference implements Callback1 {
    public static final WelcomeBindingInflater inflater = new WelcomeBindingInflater(1, SimpleTextBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravilin/engine/databinding/ActivityWelcomeBinding;", 0);

    @Override // app.callbacks.Callback1
    public final Object invoke(Object arg) {
        LayoutInflater layoutInflater = (LayoutInflater) arg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        View inflate = layoutInflater.inflate(R.layout.activity_welcome, null, false);
        // Checks logo and then seek; missingId names the view being checked, so a missing logo is
        // reported even if seek exists.
        int missingId = R.id.logo;
        // The logo is only tested for presence and is not passed to the binding.
        if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.logo)) != null) {
            missingId = R.id.seek;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.seek);
            if (textView != null) {
                // The root is cast to ConstraintLayout.
                return new SimpleTextBinding((ConstraintLayout) inflate, textView);
            }
        }
        // The missing ID is turned into its full resource name for the exception message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes the reference metadata unchanged to FunctionReference.
     */
    public WelcomeBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
