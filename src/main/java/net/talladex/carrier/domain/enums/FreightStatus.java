/*
 * Enumerates freight statuses with ids 1 to 12 and builds a static map so that a numeric status id
 * can be resolved to its constant.
 */
package net.talladex.carrier.domain.enums;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FreightStatus {
    DEFAULT(1),
    CANCELED(2),
    DONE(3),
    OLD(4),
    NOT_ENOUGH_INFO(5),
    BAD_BAR(6),
    FROM_DESTRUCTIVE_ADVERTISER(7),
    CONFIRMATION_REQUIRED(8),
    REJECTED(9),
    AUTO_CONFIRMED(10),
    FROM_OVERDUE_SHIPPER(11),
    CARRIED(12);

    private static final EnumEntries<FreightStatus> entries = EnumEntriesKt.enumEntries(values());
    public static final FreightStatus$Companion Companion = new FreightStatus$Companion();
    /**
     * Lookup by id; an id with no matching status yields null from get.
     */
    public static final Map<Integer, FreightStatus> map;
    private final int id;

    FreightStatus(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    public static final EnumEntries<FreightStatus> getEntries() {
        return entries;
    }

    static {
        FreightStatus[] statuses = values();
        int capacity = MapsKt.mapCapacity(statuses.length);
        // Twelve statuses make mapCapacity return 17, above the 16 floor, so every entry fits
        // without a resize; LinkedHashMap keeps them in declaration order.
        Map<Integer, FreightStatus> statusMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (FreightStatus status : statuses) {
            statusMap.put(Integer.valueOf(status.id), status);
        }
        map = statusMap;
    }
}
