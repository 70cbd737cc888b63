/*
 * Finishes a transition on a TransitionHost, reading and writing the host's fields directly. The
 * mode passed at construction picks the path. Mode 0 resets translations, hides the container,
 * hands pendingMode to the mode callback, clears both, and requests an overlay update. Any other
 * mode only drops the current animation reference and asks the container to lay out again.
 */
package app.backnav;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;


import actionmode.ModeCallback;
import transition.TransitionRunnable;
import viewsupport.ViewUpdater;

public final class TransitionEndRunnable extends TransitionRunnable {
    public final int mode;
    public final TransitionHost owner;

    public TransitionEndRunnable(final TransitionHost owner, final int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Fields are read into locals once, so each branch works on the same host and mode.
        final int mode = this.mode;
        final TransitionHost owner = this.owner;
        switch (mode) {
            default: {
                owner.currentAnimation = null;
                owner.containerView.requestLayout();
                return;
            }
            case 0: {
                // Translations are reset only when the host animates content and a content view
                // exists. In that case the container's translation is reset too.
                if (owner.animateContent) {
                    final View contentView = owner.contentView;
                    if (contentView != null) {
                        contentView.setTranslationY(0.0f);
                        owner.containerView.setTranslationY(0.0f);
                    }
                }
                // The container is hidden and marked as no longer transitioning.
                owner.containerView.setVisibility(View.GONE);
                owner.containerView.setTransitioning(false);
                owner.currentAnimation = null;
                // The callback gets pendingMode before both references are nulled. A repeated run
                // therefore finds no callback and skips the notification.
                final ModeCallback callback = owner.modeCallback;
                if (callback != null) {
                    callback.onDestroyMode(owner.pendingMode);
                    owner.pendingMode = null;
                    owner.modeCallback = null;
                }
                // The overlay update is requested only when an overlay layout is attached.
                final ActionBarOverlayLayout overlayLayout = owner.overlayLayout;
                if (overlayLayout != null) {
                    ViewUpdater.requestUpdate(overlayLayout);
                }
                return;
            }
        }
    }
}
