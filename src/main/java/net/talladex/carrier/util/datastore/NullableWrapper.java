/*
 * Wraps a GeoLocation that may be null, so an absent location can still be passed as an object,
 * for instance through RxJava streams, which reject null items. Equality and hashing go by the
 * wrapped value and treat two null values as equal.
 */
package net.talladex.carrier.util.datastore;

import net.talladex.carrier.util.location.GeoLocation;

public final class NullableWrapper {

    public final GeoLocation value;

    public NullableWrapper(GeoLocation geoLocation) {
        this.value = geoLocation;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NullableWrapper) && (this.value == null ? ((NullableWrapper) obj).value == null : this.value.equals(((NullableWrapper) obj).value));
    }

    public final int hashCode() {
        // A null value hashes to 0, which keeps equal wrappers with null values on the same hash.
        return this.value == null ? 0 : this.value.hashCode();
    }

    public final String toString() {
        return "NullableWrapper(value=" + this.value + ")";
    }
}
