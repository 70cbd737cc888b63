/* Stand-in for the Firebase measurement client (Firebase is not served). */
package com.google.android.gms.internal.measurement;

/** A job on the measurement client; kind 2 registers an event listener's wrapper. */
public final class F2xL7N9tQ_2 implements Runnable {
    public final W4K5J1L8p_2 measurement;
    public final R1pX8L3tJ_2 wrapper;
    public final int kind;

    public F2xL7N9tQ_2(W4K5J1L8p_2 measurement, R1pX8L3tJ_2 wrapper, int kind) {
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
