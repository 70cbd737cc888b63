/*
 * Builds a RecyclerBinding for the servers screen by inflating activity_servers and looking up its
 * list and toolbar views. The shared instance is a one-argument function reference whose metadata
 * records RecyclerBinding as owner and inflate as its name.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerBinding;
import com.bravilin.engine.R;
import app.callbacks.Callback1;
import app.functions.FunctionReference;
import views.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

public final class ServersBindingInflater extends FunctionReference implements Callback1 {
    public static final ServersBindingInflater inflater = new ServersBindingInflater(1, RecyclerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravilin/engine/databinding/ActivityServersBinding;", 0);

    @Override // app.callbacks.Callback1
    public final Object invoke(Object arg) {
        LayoutInflater layoutInflater = (LayoutInflater) arg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // No parent is given, so the root is not attached anywhere yet.
        View inflate = layoutInflater.inflate(R.layout.activity_servers, null, false);
        // Lookup order is list and then toolbar; missingId holds the ID being checked, so the
        // exception names the first view not found.
        int missingId = R.id.list;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.list);
        if (recyclerView != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(inflate, R.id.toolbar);
            if (toolbar != null) {
                // The root is cast to ConstraintLayout.
                return new RecyclerBinding((ConstraintLayout) inflate, recyclerView, toolbar);
            }
        }
        // getResourceName turns the ID into its full resource name for the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ServersBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
