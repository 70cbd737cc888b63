package app.screens;

import android.view.LayoutInflater;

import app.callbacks.Callback1;
import app.functions.FunctionReference;
import app.ui.binding.AnimActivityBinding;

/**
 * Shared reference to AnimActivityBinding.inflate. The argument must be a LayoutInflater, and the
 * call just delegates to it.
 */
public final class AnimStartBindingInflater extends FunctionReference
        implements Callback1 {

    public static final AnimStartBindingInflater animInflater = new AnimStartBindingInflater(1, AnimActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravilin/engine/databinding/ActivityAnimBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return AnimActivityBinding.inflate(layoutInflater);
    }

    public AnimStartBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
