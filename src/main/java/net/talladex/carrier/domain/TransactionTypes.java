/*
 * Enumerates transaction kinds, each tagged with a fixed numeric id from 1 to 4 that getId
 * returns; entries gives a read-only list in declaration order.
 */
package net.talladex.carrier.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransactionTypes {
    INCOME(1),
    GIFT(2),
    OUTCOME(3),
    FAIL(4);

    public static final EnumEntries<TransactionTypes> getEntries() {
        return entries;
    }

    private static final EnumEntries<TransactionTypes> entries = EnumEntriesKt.enumEntries(values());
    private final int id;

    TransactionTypes(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
