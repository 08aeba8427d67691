package net.talladex.carrier.util.datastore;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Keeps the latest value of one kind in memory; a new subscriber gets that value first. The
 * channel can be completed and replaced to start a fresh stream.
 */
public abstract class DataStore<T> {
    public BehaviorSubject<T> channel = BehaviorSubject.create();

    public T getValue() {
        return channel.getValue();
    }

    public void setValue(T value) {
        channel.onNext(value);
    }

    public Disposable subscribe(Consumer<T> onNext) {
        return channel.subscribe(onNext);
    }
}
