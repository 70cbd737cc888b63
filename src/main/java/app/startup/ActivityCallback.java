/*
 * Observes a load time for the anim pages' native ad slots. A zero value means nothing has loaded
 * and is ignored. Any other value shows the chosen slot's banner in the page's ad view, bound to
 * the page's lifecycle.
 */
package app.startup;

import app.ads.AdConfig;
import app.ads.NativeAdLoader;
import app.callbacks.Callback1;
import app.functions.AdBase;
import app.main.BaseActivity;
import app.ui.binding.AnimActivityBinding;
import kotlin.Unit;

/**
 * Observer of an anim page's native slot: once an ad has loaded (a non-zero load time) it is shown
 * in the page's ad_view and taken down when the page pauses. Mode 1 is the anim page's slot, mode 2
 * AnimStart's.
 */
public final class ActivityCallback extends AdBase implements Callback1 {
    public final int mode;
    public final BaseActivity activity;

    public ActivityCallback(int mode, BaseActivity activity) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object loadTime) {
        // A null value throws on unboxing, so the observed value must never be null.
        if (((Long) loadTime) != 0L) {
            // Mode 1 picks the anim page's slot; every other mode, not only 2, picks the start
            // page's.
            NativeAdLoader slot = mode == 1 ? AdConfig.animAd() : AdConfig.startAd();
            slot.showBanner(activity.getLifecycle(), ((AnimActivityBinding) activity.getMainBinding()).adView, true);
        }
        return Unit.INSTANCE;
    }
}
