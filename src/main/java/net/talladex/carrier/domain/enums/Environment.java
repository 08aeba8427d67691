/*
 * Names the deployment environments as plain constants that carry no extra data; entries lists
 * them in declaration order.
 */
package net.talladex.carrier.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Environment {
    Develop,
    Master,
    Stage,
    IP;

    public static final EnumEntries<Environment> getEntries() {
        return entries;
    }

    private static final EnumEntries<Environment> entries = EnumEntriesKt.enumEntries(values());
}
