package net.talladex.carrier.ui.location;

public final class LocationResolutionState$ResolvingSlow implements LocationResolutionState {
    public static final LocationResolutionState$ResolvingSlow INSTANCE = new LocationResolutionState$ResolvingSlow();

    /**
     * Any object of this class equals INSTANCE. The constant hash below must stay consistent with
     * that for hashed collections.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationResolutionState$ResolvingSlow)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1283989624;
    }

    public final String toString() {
        return "ResolvingSlow";
    }
}
