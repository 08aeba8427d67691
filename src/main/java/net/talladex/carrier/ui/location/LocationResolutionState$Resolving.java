package net.talladex.carrier.ui.location;

/**
 * A stateless singleton. Equals and the constant hash both depend only on the class, so any
 * instance is interchangeable with INSTANCE.
 */
public final class LocationResolutionState$Resolving implements LocationResolutionState {
    public static final LocationResolutionState$Resolving INSTANCE = new LocationResolutionState$Resolving();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationResolutionState$Resolving)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 522144999;
    }

    public final String toString() {
        return "Resolving";
    }
}
