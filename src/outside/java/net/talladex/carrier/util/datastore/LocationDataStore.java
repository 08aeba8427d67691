package net.talladex.carrier.util.datastore;

import io.reactivex.subjects.BehaviorSubject;
import io.socket.emitter.Emitter;

public final class LocationDataStore extends Emitter {

    public static final LocationDataStore INSTANCE;

    static {
        LocationDataStore store = new LocationDataStore(16, false);
        // BehaviorSubject keeps the latest wrapper; it has no initial value, so getValue() returns
        // null until something is emitted.
        store.callbacks = new BehaviorSubject();
        INSTANCE = store;
    }
    public LocationDataStore(int fetchType, boolean fetchToken) {
        super(fetchType, fetchToken);
    }
}
