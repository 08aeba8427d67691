package net.talladex.carrier.util.datastore

import io.reactivex.subjects.BehaviorSubject

/**
 * The device's last trusted location, as the location service publishes it. BehaviorSubject keeps
 * the latest wrapper; it has no initial value, so its value is null until something is emitted.
 */
object LocationDataStore {
    @JvmField
    val callbacks: BehaviorSubject<NullableWrapper> = BehaviorSubject.create()
}
