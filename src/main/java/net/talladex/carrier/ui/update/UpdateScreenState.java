/*
 * Immutable screen state with one flag, whether an update is available, and value equality, so two
 * instances are equal exactly when their flags match.
 */
package net.talladex.carrier.ui.update;

public final class UpdateScreenState {
    public final boolean isUpdateAvailable;

    public UpdateScreenState(boolean isUpdateAvailable) {
        this.isUpdateAvailable = isUpdateAvailable;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateScreenState)) {
            return false;
        }
        return this.isUpdateAvailable == ((UpdateScreenState) obj).isUpdateAvailable;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, which keeps the
        // hash consistent with equals.
        return this.isUpdateAvailable ? 1231 : 1237;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "UpdateScreenState(isUpdateAvailable=" + this.isUpdateAvailable + ")";
    }
}
