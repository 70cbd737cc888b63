/*
 * Inflates the main screen layout and binds its child views into a ContentBinding, for a caller
 * that passes a LayoutInflater. Each required view is looked up in a fixed order, and i is set to
 * that view's id just before the lookup. When a lookup returns null, the nested chain falls
 * through to the final throw, which names exactly that id. Three views, toolbar, tv_download and
 * tv_upload, are only checked for presence and are not passed to the binding.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ContentBinding;
import com.bravilin.engine.R;
import app.callbacks.Callback1;
import app.functions.FunctionReference;
import views.ViewFinder;

public final class MainBindingInflater extends FunctionReference implements Callback1 {
    /**
     * Single shared instance, built with arity 1 to match invoke's one LayoutInflater argument.
     */
    public static final MainBindingInflater INSTANCE = new MainBindingInflater(1, ContentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravilin/engine/databinding/ActivityMainBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // Fails at once on a null inflater, before any inflation happens.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with a null parent and attachToRoot false returns the layout's own root. That
        // root is later cast to ConstraintLayout as the binding's root, so the layout's root must
        // be one.
        View inflate = layoutInflater.inflate(R.layout.activity_main, null, false);
        // i always holds the id currently being searched for; the message in the final throw
        // depends on it.
        int i = R.id.btn_add_10;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.btn_add_10);
        if (textView != null) {
            i = R.id.btn_add_30;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.btn_add_30);
            if (textView2 != null) {
                i = R.id.btn_img;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.btn_img);
                if (constraintLayout != null) {
                    i = R.id.btn_menu;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.btn_menu);
                    if (imageView != null) {
                        i = R.id.btn_server;
                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.btn_server);
                        if (linearLayout != null) {
                            i = R.id.btn_switch;
                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.btn_switch);
                            if (linearLayout2 != null) {
                                i = R.id.iv_img;
                                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_img);
                                if (imageView2 != null) {
                                    i = R.id.iv_server;
                                    ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_server);
                                    if (imageView3 != null) {
                                        i = R.id.iv_status;
                                        ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_status);
                                        if (imageView4 != null) {
                                            i = R.id.layout_time;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.layout_time);
                                            if (linearLayout3 != null) {
                                                i = R.id.left;
                                                // left and right are kept as plain View, so any view
                                                // type is accepted for them.
                                                View findView = ViewFinder.findChildViewById(inflate, R.id.left);
                                                if (findView != null) {
                                                    i = R.id.right;
                                                    View findView2 = ViewFinder.findChildViewById(inflate, R.id.right);
                                                    if (findView2 != null) {
                                                        i = R.id.toolbar;
                                                        // toolbar must exist but is not stored. If it is
                                                        // removed from the layout, inflation still fails
                                                        // here.
                                                        if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.toolbar)) != null) {
                                                            i = R.id.tv_download;
                                                            // tv_download is likewise only checked for presence;
                                                            // it does not reach ContentBinding.
                                                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.tv_download)) != null) {
                                                                i = R.id.tv_left;
                                                                TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_left);
                                                                if (textView3 != null) {
                                                                    i = R.id.tv_server;
                                                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_server);
                                                                    if (textView4 != null) {
                                                                        i = R.id.tv_status;
                                                                        TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_status);
                                                                        if (textView5 != null) {
                                                                            i = R.id.tv_upload;
                                                                            // tv_upload is the last presence-only check before
                                                                            // the binding is built.
                                                                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.tv_upload)) != null) {
                                                                                // Reached only when all eighteen lookups succeed.
                                                                                // The root plus fifteen views are handed to
                                                                                // ContentBinding in the order they were found,
                                                                                // leaving out the three presence-only views.
                                                                                return new ContentBinding((ConstraintLayout) inflate, textView, textView2, constraintLayout, imageView, linearLayout, linearLayout2, imageView2, imageView3, imageView4, linearLayout3, findView, findView2, textView3, textView4, textView5);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btn_switch is missing, i was set to R.id.btn_switch just before that lookup.
        // The message then carries that id's resource name, resolved through the inflated view's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Forwards every argument unchanged to FunctionReference; INSTANCE is built through it.
     */
    public MainBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
