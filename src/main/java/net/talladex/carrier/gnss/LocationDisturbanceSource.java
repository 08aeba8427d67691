/*
 * Two source states, Unavailable and Monitoring, as enum constants with an entries list built once
 * from values().
 */
package net.talladex.carrier.gnss;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationDisturbanceSource {
    Unavailable,
    Monitoring;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
