/*
 * Shared one-argument callback that dismisses the RetryDialog it is given and returns Unit.
 */
package app.screens;

import androidx.fragment.app.DialogFragment;

import app.callbacks.Callback1;
import app.functions.AdBase;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentDismissLambda extends AdBase implements Callback1 {
    public static final FragmentDismissLambda dismissAction = new FragmentDismissLambda(1);

    public FragmentDismissLambda(int arity) {
        super(arity);
    }

    @Override // app.callbacks.Callback1
    public final Object invoke(Object obj) {
        // An argument of another type fails this cast with ClassCastException, while null passes
        // the cast and is then rejected by the not-null check.
        DialogFragment dialogFragment = (RetryDialog) obj;
        Intrinsics.checkNotNullParameter(dialogFragment, "it");
        dialogFragment.dismiss();
        return Unit.INSTANCE;
    }
}
