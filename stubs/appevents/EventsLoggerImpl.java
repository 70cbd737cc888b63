/*
 * Stand-in for the Facebook app-events logger. The served facebook-core needs a registered app id
 * and client token (the config holds only placeholders) and sends to Facebook's servers, so the
 * stand-in keeps the purchases it is given instead.
 */
package appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/** Keeps each logged purchase (amount, currency, parameters). */
public final class EventsLoggerImpl {
    public static final String TAG = "AppEventsLoggerImpl";
    private static EventsLoggerImpl shared;

    /** A logged purchase. */
    public static final class Purchase {
        public final BigDecimal amount;
        public final Currency currency;
        public final Bundle parameters;

        Purchase(BigDecimal amount, Currency currency, Bundle parameters) {
            this.amount = amount;
            this.currency = currency;
            this.parameters = parameters;
        }
    }

    public final Context context;
    public final List<Purchase> purchases = new ArrayList<>();

    private EventsLoggerImpl(Context context) {
        this.context = context;
    }

    public static synchronized EventsLoggerImpl of(Context context) {
        if (shared == null || shared.context != context.getApplicationContext()) {
            shared = new EventsLoggerImpl(context.getApplicationContext());
        }
        return shared;
    }

    /**
     * implicit is ignored, and each purchase is kept the same way, whereas facebook-core marks
     * implicitly logged purchases in the event it records.
     */
    public synchronized void logPurchase(BigDecimal amount, Currency currency, Bundle parameters, boolean implicit) {
        if (amount == null || currency == null) {
            throw new IllegalArgumentException("purchaseAmount and currency cannot be null");
        }
        purchases.add(new Purchase(amount, currency, parameters));
    }
}
