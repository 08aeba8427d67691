package net.talladex.carrier.util.network;

/**
 * Holds the payload of a successful call.
 */
public final class Event<T> {
    public final T content;

    public Event(T obj) {
        this.content = obj;
    }
}
