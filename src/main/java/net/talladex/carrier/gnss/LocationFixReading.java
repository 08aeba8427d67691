/*
 * Immutable location fix that holds coordinates and an age in milliseconds, with value equality
 * and a freshness test against a fixed limit.
 */
package net.talladex.carrier.gnss;

public final class LocationFixReading {
    public final long ageMs;
    public final double latitude;
    public final double longitude;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationFixReading)) {
            return false;
        }
        LocationFixReading locationFixReading = (LocationFixReading) obj;
        // Coordinates compare by their raw bits, so NaN equals NaN but 0.0 and -0.0 differ, which
        // matches Double.equals and Double.hashCode.
        return ((Double.doubleToLongBits(this.latitude) > Double.doubleToLongBits(locationFixReading.latitude) ? 1 : (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(locationFixReading.latitude) ? 0 : -1)) == 0) && ((Double.doubleToLongBits(this.longitude) > Double.doubleToLongBits(locationFixReading.longitude) ? 1 : (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(locationFixReading.longitude) ? 0 : -1)) == 0) && this.ageMs == locationFixReading.ageMs;
    }

    public int hashCode() {
        // Combines latitude, longitude and age with multiplier 31, so it agrees with equals.
        return (((Double.hashCode(this.latitude) * 31) + Double.hashCode(this.longitude)) * 31) + Long.hashCode(this.ageMs);
    }

    public String toString() {
        return "LocationFixReading(latitude=" + this.latitude + ", longitude=" + this.longitude + ", ageMs=" + this.ageMs + ')';
    }

    public LocationFixReading(double latitude, double longitude, long ageMs) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.ageMs = ageMs;
    }

    // A fix counts as fresh for up to two minutes
    public final boolean isFresh() {
        // The limit is inclusive: an ageMs of 120000 is fresh and 120001 is not. Any negative age
        // also counts as fresh.
        return this.ageMs <= 120000L;
    }
}
