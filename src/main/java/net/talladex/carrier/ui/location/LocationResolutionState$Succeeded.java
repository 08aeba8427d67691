package net.talladex.carrier.ui.location;

/**
 * Holds no data. Equality depends on class alone, and toString gives just the state name for logs.
 */
public final class LocationResolutionState$Succeeded implements LocationResolutionState {
    public static final LocationResolutionState$Succeeded INSTANCE = new LocationResolutionState$Succeeded();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationResolutionState$Succeeded)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -835830881;
    }

    public final String toString() {
        return "Succeeded";
    }
}
