package app.screens;

import android.view.LayoutInflater;

import app.callbacks.Callback1;
import app.functions.FunctionReference;
import app.ui.binding.AnimActivityBinding;

/**
 * Shared reference to AnimActivityBinding.inflate. The argument must be a LayoutInflater, and the
 * call just delegates to it.
 */
public final class AnimBindingInflater2 extends FunctionReference
        implements Callback1 {

    public static final AnimBindingInflater2 animInflater = new AnimBindingInflater2(1, AnimActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravilin/engine/databinding/ActivityAnimBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
        return AnimActivityBinding.inflate(p0);
    }

    public AnimBindingInflater2(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }
}
