package net.talladex.carrier.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.uuid.UuidKt;

public enum Keyboard {
    Opened,
    Closed;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries ENTRIES = UuidKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
