/*
 * Serves RetryDialog with three callbacks picked by variant: a pulsing scale animation for the
 * binding's animatedView, an inflater that builds an ItemRowBinding from the dialog_denined
 * layout, and a default that hands the dialog to its own callback. The result is an AnimatorSet,
 * an ItemRowBinding or Unit depending on the variant, so callers must cast to match.
 */
package app.screens;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ItemRowBinding;
import com.bravilin.engine.R;
import app.functions.AdCallback;
import app.functions.AdBase;
import views.ViewFinder;
import kotlin.Unit;
import android.animation.ValueAnimator;

public final class DialogAnimLambda extends AdBase implements AdCallback {
    public final RetryDialog dialog;
    public final int variant;

    public DialogAnimLambda(RetryDialog retryDialog, int variant) {
        super(0);
        this.variant = variant;
        this.dialog = retryDialog;
    }

    @Override // app.callbacks.AdCallback
    public final Object invoke() {
        int variant = this.variant;
        RetryDialog dialog = this.dialog;
        switch (variant) {
            case 0:
                // Endless pulsing scale animation
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(dialog.getBinding().animatedView, "scaleX", 1.1f, 0.8f).setDuration(400L);
                // Repeating without end in reverse, each axis swings from 1.1 to 0.8 and back
                // every 800 ms.
                scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
                scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(dialog.getBinding().animatedView, "scaleY", 1.1f, 0.8f).setDuration(400L);
                scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
                scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
                // X and Y are played together so the view scales evenly; the set is returned
                // unstarted.
                AnimatorSet animatorSet = new AnimatorSet();
                // The set's duration is applied to both child animators, so each half swing stays
                // at 400 ms whatever the children were given.
                animatorSet.setDuration(400L);
                animatorSet.play(scaleXAnimator).with(scaleYAnimator);
                return animatorSet;
            case 1:
                LayoutInflater layoutInflater = dialog.getLayoutInflater();
                // Inflated with no parent and not attached, so the caller places the root view
                // itself.
                View inflate = layoutInflater.inflate(R.layout.dialog_denined, null, false);
                // missingId always holds the view being checked, so if btn_ok is found but iv_anim
                // is not, the exception names iv_anim; tv_error is looked up only after both
                // others are found.
                int missingId = R.id.btn_ok;
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.btn_ok);
                if (textView != null) {
                    missingId = R.id.iv_anim;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.iv_anim);
                    if (imageView != null) {
                        missingId = R.id.tv_error;
                        TextView errorView = (TextView) ViewFinder.findChildViewById(inflate, R.id.tv_error);
                        if (errorView != null) {
                            // The root is cast to LinearLayout, so a layout with another root type
                            // throws ClassCastException.
                            return new ItemRowBinding((LinearLayout) inflate, textView, imageView, errorView);
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                // Covers every variant other than 0 and 1.
                dialog.callback.invoke(dialog);
                return Unit.INSTANCE;
        }
    }
}
