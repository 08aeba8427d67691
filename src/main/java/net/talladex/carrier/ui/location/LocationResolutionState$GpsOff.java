package net.talladex.carrier.ui.location;

public final class LocationResolutionState$GpsOff implements LocationResolutionState {
    public static final LocationResolutionState$GpsOff INSTANCE = new LocationResolutionState$GpsOff();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationResolutionState$GpsOff)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is a constant, so all instances hash alike. This matches equals, which looks only
     * at the class.
     */
    public final int hashCode() {
        return 1255287783;
    }

    public final String toString() {
        return "GpsOff";
    }
}
