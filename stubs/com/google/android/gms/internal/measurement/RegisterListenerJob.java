/* Stand-in for the Firebase measurement client (Firebase is not served). */
package com.google.android.gms.internal.measurement;

/** A job on the measurement client; kind 2 registers an event listener's wrapper. */
public final class RegisterListenerJob implements Runnable {
    public final MeasurementClient measurement;
    public final EventListenerWrapper wrapper;
    public final int kind;

    public RegisterListenerJob(MeasurementClient measurement, EventListenerWrapper wrapper, int kind) {
        this.measurement = measurement;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (measurement) {
            measurement.registered.add(wrapper);
        }
    }
}
