/*
 * Holds the mutable state of an action bar transition as public fields with no logic, so whatever
 * animates the bar reads and writes them directly.
 */
package app.backnav;

import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import actionmode.ModeCallback;

/** An action bar in a hide or show transition: its views, animation and pending action mode. */
public class TransitionHost {
    public Object currentAnimation;
    public ActionBarContainer containerView;
    public boolean animateContent;
    public View contentView;
    public ModeCallback modeCallback;
    public Object pendingMode;
    public ActionBarOverlayLayout overlayLayout;
}
