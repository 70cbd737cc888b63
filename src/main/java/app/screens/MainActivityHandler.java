/*
 * Handles three kinds of event for the main screen, chosen by type. Type 0 starts an
 * ActionDispatcher bound to the activity's lifecycle, and that dispatcher runs a type-0
 * AdShowAction for the dialog event. Type 1, when its Boolean is true, loads ads and then either
 * shows the loading ad or starts the activity's menu dispatcher. Any other type writes a String
 * into the status text view.
 */
package app.screens;


import actions.ActionDispatcher;
import app.ads.AdConfig;
import app.main.UserPrefs;
import app.ui.binding.ContentBinding;
import com.bravilin.engine.pages.MainActivity;
import kotlin.Unit;
import app.callbacks.Callback1;
import app.functions.AdBase;

/**
 * type 0 expects a RewardGrantedDialog, type 1 a Boolean, and any other type a String to use as status text.
 */
public final class MainActivityHandler extends AdBase implements Callback1 {
    public final int type;
    public final MainActivity activity;

    public MainActivityHandler(MainActivity mainActivity, int i) {
        super(1);
        this.type = i;
        this.activity = mainActivity;
    }

    @Override // functions.Callback1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                RewardGrantedDialog event = (RewardGrantedDialog) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "it");
                // The AdShowAction gets mainActivity and the event, so its onAdResult takes the
                // MainActivity branch.
                new ActionDispatcher(0, 3, AdRemoteCheck.variant5, new AdShowAction(mainActivity, 0, event)).start(mainActivity.getLifecycle());
                break;
            case 1:
                Boolean bool = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    AdConfig.startAd().load();
                    // The true branch shows the loading ad right after loading it, with a type-4
                    // MainActionTask as callback. The false branch loads the connect and exit ads
                    // and starts the lazily created menu dispatcher.
                    if (UserPrefs.checkLevel("Egg")) {
                        AdConfig.interstitialLoader().load();
                        AdConfig.loadingAd().load();
                        AdConfig.loadingAd().show(mainActivity, new MainActionTask(mainActivity, 4));
                    } else {
                        AdConfig.connectAd().load();
                        AdConfig.exitAd().load();
                        ((ActionDispatcher) mainActivity.menuLazy.getValue()).start(mainActivity.getLifecycle());
                    }
                    // Runs on both branches whenever the Boolean is true; a false value skips
                    // every load.
                    AdConfig.disconnectAd().load();
                }
                break;
            default:
                String str = (String) obj;
                ((ContentBinding) mainActivity.getMainBinding()).tvStatus.setText(str);
                break;
        }
        return unit;
    }
}
