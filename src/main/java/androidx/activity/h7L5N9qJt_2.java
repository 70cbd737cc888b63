package androidx.activity;

import android.window.OnBackInvokedCallback;

import app.backnav.BackHandler;

/** A back callback (kind 1) that hands the back gesture to its handler. */
public final class h7L5N9qJt_2 implements OnBackInvokedCallback {
    public final int kind;
    public final BackHandler handler;

    public h7L5N9qJt_2(int kind, BackHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onBackInvoked() {
        handler.onBackPressed();
    }
}
