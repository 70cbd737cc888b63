/*
 * Maps each of ten shared slot constants to a fresh ad loader. Each constant stores a kind from 0
 * to 9. invoke routes kinds 0 to 5 to an interstitial loader, 6 to 8 to a native loader, and
 * anything else to a timed reward loader. Every call builds a new loader object rather than
 * reusing one.
 */
package app.ads;

import app.functions.AdBase;
import app.functions.AdCallback;

public final class AdSlot extends AdBase implements AdCallback {
    /**
     * Picks which loader invoke builds and which placement string it gets; the constants below use
     * 0 through 9.
     */
    public final int kind;

    public static final AdSlot ANIM_INTRO;

    public static final AdSlot CONTENT;

    public static final AdSlot DISMISS;

    public static final AdSlot ENTER;

    public static final AdSlot LOADING;

    public static final AdSlot EXIT;

    public static final AdSlot ANIM_ALT;

    public static final AdSlot ANIM_MAIN;

    public static final AdSlot RESULT;

    public static final AdSlot TIME_REWARD;

    public AdSlot(int kind) {
        super(0);
        this.kind = kind;
    }

    static {
        ANIM_INTRO = new AdSlot(0);
        CONTENT = new AdSlot(1);
        DISMISS = new AdSlot(2);
        ENTER = new AdSlot(3);
        LOADING = new AdSlot(4);
        EXIT = new AdSlot(5);
        ANIM_ALT = new AdSlot(6);
        ANIM_MAIN = new AdSlot(7);
        RESULT = new AdSlot(8);
        TIME_REWARD = new AdSlot(9);
    }

    @Override
    public final Object invoke() {
        // Example: LOADING has kind 4, so invoke goes to loaderFor and returns an interstitial
        // loader for "I_LOADING"; TIME_REWARD has kind 9 and lands in the default branch.
        return switch (kind) {
            case 0, 1, 2, 3, 4, 5 -> loaderFor();
            case 6, 7, 8 -> nativeLoaderFor();
            default -> new TimedRewardLoader();
        };
    }

    public final InterstitialAdLoader loaderFor() {
        return switch (kind) {
            case 0 -> new InterstitialAdLoader("I_ANIM");
            case 1 -> new InterstitialAdLoader("I_CON");
            case 2 -> new InterstitialAdLoader("I_DIS");
            case 3 -> new InterstitialAdLoader("I_IN");
            case 4 -> new InterstitialAdLoader("I_LOADING");
            // The default covers kind 5 and also any kind outside 0 to 4 when loaderFor is called
            // directly.
            default -> new InterstitialAdLoader("I_OUT");
        };
    }

    public final NativeAdLoader nativeLoaderFor() {
        return switch (kind) {
            case 6 -> new NativeAdLoader("N_ANIM2");
            case 7 -> new NativeAdLoader("N_ANIM");
            // The default covers kind 8 and any other kind passed here directly.
            default -> new NativeAdLoader("N_RESULT");
        };
    }
}
