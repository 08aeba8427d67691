/*
 * Three-state status for network work (loading, success, error), with its entries cached once and
 * returned by getEntries.
 */
package net.talladex.carrier.util.network;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Status {
    LOADING,
    SUCCESS,
    ERROR;

    private static final EnumEntries<Status> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Status> getEntries() {
        return ENTRIES;
    }
}
