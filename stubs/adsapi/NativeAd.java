/* Stand-in for the Google Mobile Ads SDK, which is not served: see StandInAds. */
package adsapi;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import core.AdListenerWrapper;
import loading.LoadCallback;

/** A native ad (the SDK's NativeAd); its view is a plain labelled box. */
public final class NativeAd {
    public final String adUnitId;
    private OnPaidEventListener paidListener;

    private NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdListenerWrapper request, LoadCallback callback) {
        StandInAds.load(adUnitId, callback, new NativeAd(adUnitId));
    }

    public String getAdSourceName() {
        return StandInAds.SOURCE_NAME;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    /** The ad's view; building it is the impression, which reports the paid value. */
    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 236, 179));
        view.setTextColor(Color.BLACK);
        view.setMinHeight(120);
        StandInAds.present(null, () -> paidListener, null);
        return view;
    }

    public void destroy() {
        paidListener = null;
    }
}
