/*
 * Classifies pending-freight cards as successful, waiting or newly available, each carrying a
 * numeric value from 1 to 3 that getValue returns.
 */
package net.talladex.carrier.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PendingFreightCardType {
    Successful(1),
    Waiting(2),
    NewlyAvailable(3);

    public static final EnumEntries<PendingFreightCardType> getEntries() {
        return entries;
    }

    private static final EnumEntries<PendingFreightCardType> entries = EnumEntriesKt.enumEntries(values());
    /**
     * No lookup map from value to constant exists here, so resolving a number means scanning
     * entries.
     */
    public static final PendingFreightCardType$Companion Companion = new PendingFreightCardType$Companion();
    private final int value;

    PendingFreightCardType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
