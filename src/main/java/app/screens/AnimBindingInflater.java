package app.screens;

import android.view.LayoutInflater;

import app.ui.binding.AnimActivityBinding;
import app.callbacks.Callback1;
import app.functions.FunctionReference;

/**
 * Shared reference to AnimActivityBinding.inflate, for both anim pages. The argument must be a
 * LayoutInflater, and the call just delegates to it.
 */
public final class AnimBindingInflater extends FunctionReference implements Callback1 {
    public static final AnimBindingInflater INSTANCE = new AnimBindingInflater(1, AnimActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravilin/engine/databinding/ActivityAnimBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        // Unlike the other inflaters, this one delegates to AnimActivityBinding.inflate and does
        // no view lookups of its own. Missing-view handling is left to AnimActivityBinding.
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return AnimActivityBinding.inflate(layoutInflater);
    }

    public AnimBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
