/* Stand-in for the Firebase measurement client (Firebase is not served). */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import events.MeasurementEventListener;

/** Carries an app's event listener to the measurement side. */
public final class EventListenerWrapper {
    public final MeasurementEventListener listener;

    public EventListenerWrapper(MeasurementEventListener listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        listener.onEvent(origin, name, params, timestamp);
    }
}
