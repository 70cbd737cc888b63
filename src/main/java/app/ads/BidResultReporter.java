/*
 * Reports one paid ad event. The reporter captures the amount, currency config, network name, ad
 * unit and precision when it is built, then waits to be invoked. When invoked with a response-info
 * string, it copies those values and the unit's id, tag, class name and load IP into one JSON
 * object. It adds a fixed "admob" value and a parsed version string, then nests the object under a
 * single key and hands it to EventTracker.track with false.
 */
package app.ads;

import android.text.TextUtils;

import app.functions.AdBase;
import app.callbacks.Callback1;
import app.ads.client.AdUtils;
import adsapi.AdValue;
import core.SdkVersion;
import json.JsonFactory;
import kotlin.Unit;
import app.net.EventTracker;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class BidResultReporter extends AdBase implements Callback1 {
    public final double amount;

    public final AdValue config;

    public final String network;

    public final AdSlotBase adUnit;

    public final String precision;

    public BidResultReporter(double amount, AdValue config, String network, AdSlotBase adUnit, String precision) {
        super(1);
        this.amount = amount;
        this.config = config;
        this.network = network;
        this.adUnit = adUnit;
        this.precision = precision;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            // A non-String argument fails this cast, and a null one fails the check on the next
            // line, before any JSON is built.
            String responseInfo = (String) arg;
            Intrinsics.checkNotNullParameter(responseInfo, "it");
            // The cast drops the fraction toward zero, so 1234.9 becomes 1234.
            long reward = (long) amount;
            String currency = config.currencyCode;
            Intrinsics.checkNotNullExpressionValue(currency, "getCurrencyCode(...)");
            String unitId = adUnit.loadAdId;
            String unitName = adUnit.type.getSimpleName();
            String loadIp = adUnit.loadIp;
            String network = this.network;
            // These checks run before any JSON is written, so a null network, unit id, tag,
            // precision or load IP throws and nothing is tracked.
            Intrinsics.checkNotNullParameter(network, "adNet");
            Intrinsics.checkNotNullParameter(unitId, "id");
            String unitTag = adUnit.tag;
            Intrinsics.checkNotNullParameter(unitTag, "name");
            String precision = this.precision;
            Intrinsics.checkNotNullParameter(precision, "precision");
            Intrinsics.checkNotNullParameter(loadIp, "loadIp");
            JSONObject adResult = new JSONObject();
            adResult.put("shear", reward);
            adResult.put("germany", currency);
            adResult.put("berlitz", network);
            adResult.put("metcalf", "admob");
            adResult.put("wrangle", unitId);
            adResult.put("mellon", unitTag);
            adResult.put("sussex", unitName);
            adResult.put("suppose", precision);
            adResult.put("alder", loadIp);
            adResult.put("circlet", responseInfo);
            AdUtils.warmUp();
            // Trace: "23.5.0" split on a literal dot gives three parts, so the version becomes 23,
            // 5, 0. A different part count or a non-numeric part falls back to 0, 0, 0 instead of
            // throwing.
            String[] versionParts = TextUtils.split("23.5.0", "\\.");
            SdkVersion adapterVersion;
            if (versionParts.length != 3) {
                adapterVersion = new SdkVersion(0, 0, 0);
            } else {
                try {
                    adapterVersion = new SdkVersion(Integer.parseInt(versionParts[0]), Integer.parseInt(versionParts[1]), Integer.parseInt(versionParts[2]));
                } catch (NumberFormatException e) {
                    adapterVersion = new SdkVersion(0, 0, 0);
                }
            }
            adResult.put("bribe", adapterVersion.toString());
            // The event record is nested under one key of a fresh object from JsonFactory rather
            // than being sent on its own.
            JSONObject eventData = JsonFactory.create();
            eventData.put("berman", adResult);
            EventTracker.track(eventData, false);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
