package net.talladex.carrier.util.network;

import kotlin.enums.EnumEntries;
import kotlin.uuid.UuidKt;

public enum Status {
    LOADING,
    SUCCESS,
    ERROR;

    /**
     * Built once from values(); getEntries() always returns this same instance.
     */
    private static final EnumEntries<Status> ENTRIES = UuidKt.enumEntries(values());

    public static EnumEntries<Status> getEntries() {
        return ENTRIES;
    }
}
