/*
 * Chooses the click action by kind. Kind 6 treats target as a Kotlin Function0 and invokes it.
 * Every other kind treats target as a ComponentActivity and sends the click to its back-press
 * dispatcher, as if Back were pressed.
 */
package handlers;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * A click listener by kind: kind 6 runs its function; the toolbar kinds 7, 8 and 9 (Menu, Servers,
 * Result) go back through the page's back handling.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The type of target must match kind, or the cast throws ClassCastException when the view
        // is clicked.
        if (kind == 6) {
            ((Function0<?>) target).invoke();
        } else {
            ((ComponentActivity) target).getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
