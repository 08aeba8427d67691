package net.talladex.carrier.ui.location;

public final class LocationResolutionState$NeedPermission implements LocationResolutionState {
    public static final LocationResolutionState$NeedPermission INSTANCE = new LocationResolutionState$NeedPermission();

    /**
     * Equality is by class alone, so any instance of this class compares equal, not only INSTANCE.
     * Use equals or instanceof, not identity.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationResolutionState$NeedPermission)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1226998919;
    }

    public final String toString() {
        return "NeedPermission";
    }
}
