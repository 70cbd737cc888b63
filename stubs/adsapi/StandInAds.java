/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package adsapi;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

import loading.LoadCallback;

/**
 * Stand-in for the Google Mobile Ads SDK, which is not served. A request for a well-formed ad-unit
 * id ("ca-app-pub-<publisher>/<unit>") loads a stand-in ad on the main thread; any other id fails
 * with an invalid-request error, as the SDK does. Showing an ad reports, in order, showed,
 * impression, a paid value of PAID_MICROS in USD (to the paid listener set by then) and, on the next main-thread turn, dismissed.
 * Nothing is drawn over the app and nothing is fetched.
 */
public final class StandInAds {
    public static final long PAID_MICROS = 2500L;
    public static final String SOURCE_NAME = "AdMob Network";
    private static final Handler main = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    public static void load(String adUnitId, LoadCallback callback, Object ad) {
        main.post(() -> {
            if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new AdLoadError(1, "Invalid request: bad ad unit id " + adUnitId));
            }
        });
    }

    public static void present(FullScreenCallback content, Supplier<OnPaidEventListener> paidListener, Runnable reward) {
        if (content != null) {
            content.onAdShowed();
            content.onAdImpression();
        }
        OnPaidEventListener paid = paidListener.get();
        if (paid != null) {
            paid.onPaidEvent(new AdValue(AdValue.PRECISE, PAID_MICROS, "USD"));
        }
        if (reward != null) {
            reward.run();
        }
        if (content != null) {
            main.post(content::onAdDismissed);
        }
    }
}
