/*
 * Inflates the result screen layout and binds its views into a DetailBinding, for a caller that
 * passes a LayoutInflater. Views are fetched in a fixed order, with i set to each id before its
 * lookup. The first view that is missing ends the nested chain, and the final throw names it.
 * layout_result must exist but is not kept in the binding.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.DetailBinding;
import com.bravilin.engine.R;
import app.callbacks.Callback1;
import app.functions.FunctionReference;
import views.ViewFinder;

public final class VResultBindingInflater extends FunctionReference implements Callback1 {
    /**
     * Single shared instance, built with arity 1 to match invoke's one LayoutInflater argument.
     */
    public static final VResultBindingInflater INSTANCE = new VResultBindingInflater(1, DetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravilin/engine/databinding/ActivityVResultBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // Rejects a null inflater before any inflation happens.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated without a parent. The returned root is cast to ConstraintLayout when the
        // binding is built, so the layout's root must be one.
        View inflate = layoutInflater.inflate(R.layout.activity_v_result, null, false);
        int i = R.id.ad_view;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.ad_view);
        if (linearLayout != null) {
            i = R.id.btn_add_10;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.btn_add_10);
            if (textView != null) {
                i = R.id.btn_add_30;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.btn_add_30);
                if (textView2 != null) {
                    i = R.id.iv_result;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_result);
                    if (imageView != null) {
                        // layout_fail is read as a TextView, while layout_suc is read as a
                        // LinearLayout. Each cast must match the view type in the layout, or it
                        // throws ClassCastException.
                        i = R.id.layout_fail;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.layout_fail);
                        if (textView3 != null) {
                            i = R.id.layout_result;
                            // Checked only for presence; the result is dropped and does not reach
                            // DetailBinding.
                            if (((LinearLayout) ViewFinder.findChildViewById(inflate, R.id.layout_result)) != null) {
                                i = R.id.layout_suc;
                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.layout_suc);
                                if (linearLayout2 != null) {
                                    i = R.id.toolbar;
                                    // The toolbar is the androidx appcompat Toolbar, so the layout
                                    // must declare that class.
                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(inflate, R.id.toolbar);
                                    if (toolbar != null) {
                                        i = R.id.tv_left;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_left);
                                        if (textView4 != null) {
                                            i = R.id.tv_result;
                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_result);
                                            if (textView5 != null) {
                                                // Reached only after all ten lookups succeed. The
                                                // root plus nine views go to DetailBinding in lookup
                                                // order, without layout_result.
                                                return new DetailBinding((ConstraintLayout) inflate, linearLayout, textView, textView2, imageView, textView3, linearLayout2, toolbar, textView4, textView5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_left is absent, i was last set to R.id.tv_left, so the message ends with
        // that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Forwards every argument unchanged to FunctionReference; INSTANCE is built through it.
     */
    public VResultBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
