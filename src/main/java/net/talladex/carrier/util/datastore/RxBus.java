package net.talladex.carrier.util.datastore;

import com.uxcam.internals.ev;

import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.subjects.PublishSubject;

import kotlin.text.UStringsKt;

import okhttp3.ConnectionPool;

public abstract class RxBus {

    /**
     * One subject is shared by every listener, and a PublishSubject only delivers events posted
     * after subscription.
     */
    public static final PublishSubject publisher = new PublishSubject();

    public static UStringsKt listen(Class cls) {
        PublishSubject publishSubject = publisher;
        publishSubject.getClass();
        ev evVar = new ev(cls);
        ObservableMap map = new ObservableMap(publishSubject, evVar, 1);
        ConnectionPool executor = new ConnectionPool(7, cls);
        return new ObservableMap(map, executor, 0);
    }


}
