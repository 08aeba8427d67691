package net.talladex.carrier.ui.location;

/**
 * A stateless singleton. Equals accepts any instance of this class, and the fixed hash keeps
 * hashing consistent with that.
 */
public final class LocationResolutionState$Failed implements LocationResolutionState {
    public static final LocationResolutionState$Failed INSTANCE = new LocationResolutionState$Failed();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationResolutionState$Failed)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1212535743;
    }

    public final String toString() {
        return "Failed";
    }
}
