/*
 * Tags each tracked event with a numeric id in the 1001 to 1007 range and a retry limit.
 */
package net.talladex.carrier.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventType {
    OutgoingCallStart(1001, 3),
    CallEnd(1002, 3),
    NotificationClicked(1003, 3),
    CustomCardClicked(1004, 3),
    CustomCardDismissed(1005, 3),
    LocationResolution(1006, 3),
    LockedFreightMoreInfoClicked(1007, 3);

    public static final EnumEntries<EventType> getEntries() {
        return entries;
    }

    private static final EnumEntries<EventType> entries = EnumEntriesKt.enumEntries(values());
    private final int id;
    /**
     * Upper bound on retries for the event; every constant currently sets it to 3, so one event's
     * limit can change by editing only its constant.
     */
    private final int maxRetryCount;

    EventType(int id, int maxRetryCount) {
        this.id = id;
        this.maxRetryCount = maxRetryCount;
    }

    public final int getId() {
        return id;
    }

    public final int getMaxRetryCount() {
        return maxRetryCount;
    }
}
