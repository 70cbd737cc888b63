/*
 * Maps an integer variant to one ad loader from AdConfig and answers whether that loader's enabled
 * flag is false. Thirteen shared instances, one for each variant from 0 to 12, are built once when
 * the class loads. invoke hands every variant to checkAdDisabled, so the callback result is always
 * a Boolean. Several variants read the same loader, so the answer depends on which loader is
 * chosen, not on the variant number itself.
 */
package app.screens;

import app.ads.AdConfig;
import app.ads.InterstitialAdLoader;
import app.ads.TimedRewardLoader;
import app.functions.AdCallback;
import app.functions.AdBase;

// Reports whether the ad loader chosen by the variant is disabled.
public final class AdRemoteCheck extends AdBase implements AdCallback {
    /**
     * Shared instances; AnimActivityLambda.createAnimation passes variant0 and variant1 to the
     * ActionDispatcher it builds.
     */
    public static final AdRemoteCheck variant0 = new AdRemoteCheck(0);
    public static final AdRemoteCheck variant1 = new AdRemoteCheck(1);
    public static final AdRemoteCheck variant2 = new AdRemoteCheck(2);
    public static final AdRemoteCheck variant3 = new AdRemoteCheck(3);
    public static final AdRemoteCheck variant4 = new AdRemoteCheck(4);
    public static final AdRemoteCheck variant5 = new AdRemoteCheck(5);
    public static final AdRemoteCheck variant6 = new AdRemoteCheck(6);
    public static final AdRemoteCheck variant7 = new AdRemoteCheck(7);
    public static final AdRemoteCheck variant8 = new AdRemoteCheck(8);
    public static final AdRemoteCheck variant9 = new AdRemoteCheck(9);
    public static final AdRemoteCheck variant10 = new AdRemoteCheck(10);
    public static final AdRemoteCheck variant11 = new AdRemoteCheck(11);
    public static final AdRemoteCheck variant12 = new AdRemoteCheck(12);
    /**
     * The variant picks which loader's enabled flag is read. Every value above 11 falls to the
     * loadingAd branch, the same as 12.
     */
    public final int variant;

    public AdRemoteCheck(int variant) {
        super(0);
        this.variant = variant;
    }

    @Override // app.callbacks.AdCallback
    public final Object invoke() {
        // Every branch, default included, calls checkAdDisabled, so the switch never changes the
        // result.
        switch (this.variant) {
            case 0:
                return checkAdDisabled();
            case 1:
                return checkAdDisabled();
            case 2:
                return checkAdDisabled();
            case 3:
                return checkAdDisabled();
            case 4:
                return checkAdDisabled();
            case 5:
                return checkAdDisabled();
            case 6:
                return checkAdDisabled();
            case 7:
                return checkAdDisabled();
            case 8:
                return checkAdDisabled();
            case 9:
                return checkAdDisabled();
            case 10:
                return checkAdDisabled();
            case 11:
                return checkAdDisabled();
            default:
                return checkAdDisabled();
        }
    }

    /**
     * Calls into AdConfig on every call and caches nothing here. Loaders shared between variants:
     * 0 and 4 read disconnectAd, 1 and 7 read connectAd, 5, 8, 9 and 10 read exitAd, and 6 and 11
     * read enterAd.
     */
    public final Boolean checkAdDisabled() {
        switch (this.variant) {
            case 0: {
                // The flag is negated, so a loader with enabled true yields Boolean.FALSE and a
                // disabled loader yields Boolean.TRUE.
                return Boolean.valueOf(!AdConfig.disconnectAd().enabled);
            }
            case 1: {
                return Boolean.valueOf(!AdConfig.connectAd().enabled);
            }
            case 2: {
                // The slot value is cast, so a value of any other type throws ClassCastException
                // here.
                return Boolean.valueOf(!((InterstitialAdLoader) AdConfig.animIntroSlot.getValue()).enabled);
            }
            case 3: {
                // Same pattern, but this slot holds a TimedRewardLoader instead of an
                // InterstitialAdLoader.
                return Boolean.valueOf(!((TimedRewardLoader) AdConfig.timeRewardSlot.getValue()).enabled);
            }
            case 4: {
                return Boolean.valueOf(!AdConfig.disconnectAd().enabled);
            }
            case 5: {
                return Boolean.valueOf(!AdConfig.exitAd().enabled);
            }
            case 6: {
                return Boolean.valueOf(!AdConfig.enterAd().enabled);
            }
            case 7: {
                return Boolean.valueOf(!AdConfig.connectAd().enabled);
            }
            case 8: {
                return Boolean.valueOf(!AdConfig.exitAd().enabled);
            }
            case 9: {
                return Boolean.valueOf(!AdConfig.exitAd().enabled);
            }
            case 10: {
                return Boolean.valueOf(!AdConfig.exitAd().enabled);
            }
            case 11: {
                return Boolean.valueOf(!AdConfig.enterAd().enabled);
            }
            // Reached by 12 and also by any negative variant, because only 0 to 11 have their own
            // case; for example, variant -1 reads loadingAd.
            default: {
                return Boolean.valueOf(!AdConfig.loadingAd().enabled);
            }
        }
    }
}
