package net.talladex.carrier.util.datastore;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public abstract class RxBus {

    /**
     * One subject is shared by every listener, and a PublishSubject only delivers events posted
     * after subscription.
     */
    public static final PublishSubject<Object> publisher = PublishSubject.create();

    /**
     * The events posted of the given type, cast to it.
     */
    public static <T> Observable<T> listen(Class<T> cls) {
        return publisher.ofType(cls);
    }


}
