package net.talladex.carrier.exoplayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class MusicSource {
    public Object items = EmptyList.INSTANCE;
    public List lastMusics = EmptyList.INSTANCE;
    public final ArrayList onReadyListeners = new ArrayList<>();
    public State state = State.STATE_CREATED;

    public final void setState(State state) {
        // Listeners learn whether the source became ready once it is initialized or failed
        if (state == State.STATE_INITIALIZED || state == State.STATE_ERROR) {
            // State is written and listeners run while holding the list's lock, so each listener
            // sees the new state. Listeners stay registered after being called.
            synchronized (this.onReadyListeners) {
                this.state = state;
                Iterator it = this.onReadyListeners.iterator();
                while (it.hasNext()) {
                    ((Function1) it.next()).invoke(this.state == State.STATE_INITIALIZED);
                }
            }
            return;
        }
        // Created and initializing states are set without the lock and call no listener.
        this.state = state;
    }
}
