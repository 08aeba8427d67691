/*
 * Names the possible starting points as constants that carry no data, including NONE for no
 * starting point; entries keeps declaration order.
 */
package net.talladex.carrier.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StartingPoint {
    NEARBY_ME,
    SEARCH_MAIN_FRAGMENT,
    SEARCH_FREIGHT_LIST_HEADER,
    NOTIFICATION,
    NONE;

    public static final EnumEntries<StartingPoint> getEntries() {
        return entries;
    }

    private static final EnumEntries<StartingPoint> entries = EnumEntriesKt.enumEntries(values());
}
