/*
 * Dialog key listener that reports the back key as handled, so the dialog does not act on it, and
 * returns false for any other key.
 */
package app.screens;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final int mode;

    public BackKeyListener(int i) {
        this.mode = i;
    }

    // Consumes the back key; every other key is left to the dialog.
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // All three branches return the same test, so the value of mode does not change the
        // outcome.
        switch (mode) {
            case 0: {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }

            case 1: {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }

            default: {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        }
    }
}
