/* Stand-in for the Firebase measurement client (Firebase is not served): events are kept, not sent. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * The measurement client. execute runs a job on the client (here at once, on the calling
 * thread); logged events are kept in events, and each is told to the registered event listeners
 * (eventListeners, pairs of listener and wrapper). service is the measurement service when one is
 * bound; the stand-in has none.
 */
public final class MeasurementClient {
    /** The measurement service's side of listener registration. */
    public interface Service {
        void registerOnMeasurementEventListener(EventListenerWrapper listener) throws RemoteException;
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

    public final String logTag = "FA";
    public final List eventListeners = new ArrayList();
    public final List<EventListenerWrapper> registered = new ArrayList<>();
    public final List<Event> events = new ArrayList<>();
    public Service service;

    public void execute(Runnable job) {
        job.run();
    }

    void record(String origin, String name, Bundle params) {
        Event event = new Event(origin == null ? "app" : origin, name, params, System.currentTimeMillis());
        List<EventListenerWrapper> listeners;
        synchronized (this) {
            events.add(event);
            listeners = new ArrayList<>(registered);
        }
        for (EventListenerWrapper listener : listeners) {
            listener.onEvent(event.origin, name, params, event.timestamp);
        }
    }
}
