/* Stand-in for the Firebase measurement client (Firebase is not served): events are kept, not sent. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * The measurement client. Q8jF5u1Wk runs a job on the client (here at once, on the calling
 * thread); logged events are kept in events, and each is told to the registered event listeners
 * (V9yL6x2rP, pairs of listener and wrapper). o8D4g5XvQ is the measurement service when one is
 * bound; the stand-in has none.
 */
public final class W4K5J1L8p_2 {
    /** The measurement service's side of listener registration. */
    public interface Service {
        void registerOnMeasurementEventListener(R1pX8L3tJ_2 listener) throws RemoteException;
    }

    /** A logged event. */
    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final long timestamp;

        Event(String origin, String name, Bundle params, long timestamp) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.timestamp = timestamp;
        }
    }

    public final String X7gP4L9fQ = "FA";
    public final List V9yL6x2rP = new ArrayList();
    public final List<R1pX8L3tJ_2> registered = new ArrayList<>();
    public final List<Event> events = new ArrayList<>();
    public Service o8D4g5XvQ;

    public void Q8jF5u1Wk(Runnable job) {
        job.run();
    }

    void record(String origin, String name, Bundle params) {
        Event event = new Event(origin == null ? "app" : origin, name, params, System.currentTimeMillis());
        List<R1pX8L3tJ_2> listeners;
        synchronized (this) {
            events.add(event);
            listeners = new ArrayList<>(registered);
        }
        for (R1pX8L3tJ_2 listener : listeners) {
            listener.onEvent(event.origin, name, params, event.timestamp);
        }
    }
}
