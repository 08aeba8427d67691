package net.talladex.carrier.gnss;

import kotlin.enums.EnumEntries;
import kotlin.uuid.UuidKt;

/**
 * Ordinals follow declaration order: Unavailable is 0, Monitoring is 1.
 */
public enum LocationDisturbanceSource {
    Unavailable,
    Monitoring;

    private static final EnumEntries $ENTRIES = UuidKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
