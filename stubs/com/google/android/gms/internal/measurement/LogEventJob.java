/* Stand-in for the Firebase measurement client (Firebase is not served). */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** The job that logs one event on the measurement client. */
public final class LogEventJob implements Runnable {
    public final MeasurementClient measurement;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromApp;

    public LogEventJob(MeasurementClient measurement, String origin, String name, Bundle params, boolean fromApp) {
        this.measurement = measurement;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.fromApp = fromApp;
    }

    @Override
    public void run() {
        measurement.record(origin, name, params);
    }
}
