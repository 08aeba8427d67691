/*
 * Holds two flags that say whether the latest GPS fix and the latest network fix count as fresh.
 * Equality compares both flags.
 */
package net.talladex.carrier.util.location;

public final class FixFreshness {

    public final boolean gpsFixFresh;
    public final boolean networkFixFresh;

    public FixFreshness(boolean gpsFixFresh, boolean networkFixFresh) {
        this.gpsFixFresh = gpsFixFresh;
        this.networkFixFresh = networkFixFresh;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixFreshness)) {
            return false;
        }
        FixFreshness fixFreshness = (FixFreshness) obj;
        return this.gpsFixFresh == fixFreshness.gpsFixFresh && this.networkFixFresh == fixFreshness.networkFixFresh;
    }

    public final int hashCode() {
        // Uses 1231 for true and 1237 for false, as Boolean.hashCode does, combined with 31. Both
        // true gives 1231*31+1231 = 39392, and both false gives 1237*32 = 39584.
        return (this.gpsFixFresh ? 1231 : 1237) * 31 + (this.networkFixFresh ? 1231 : 1237);
    }

    public final String toString() {
        return "FixFreshness(gpsFixFresh=" + this.gpsFixFresh + ", networkFixFresh=" + this.networkFixFresh + ")";
    }
}
