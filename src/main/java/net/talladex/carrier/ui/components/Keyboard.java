/*
 * Two-state enum, Opened or Closed, that also exposes its constants as a Kotlin EnumEntries list
 * built once.
 */
package net.talladex.carrier.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Keyboard {
    Opened,
    Closed;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
