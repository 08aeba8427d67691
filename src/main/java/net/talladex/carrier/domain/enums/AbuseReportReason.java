/*
 * Lists reasons for an abuse report, each with a numeric id; DEFAULT takes id 0, the specific
 * reasons run 1 to 3, and entries keeps declaration order.
 */
package net.talladex.carrier.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AbuseReportReason {
    DEFAULT(0),
    INAPPROPRIATE_BEHAVIOR(1),
    WRONG_INFO_ABOUT_ADVERTISEMENT(2),
    SUSPECTED_FRAUD(3);

    public static final EnumEntries<AbuseReportReason> getEntries() {
        return entries;
    }

    private static final EnumEntries<AbuseReportReason> entries = EnumEntriesKt.enumEntries(values());
    private final int id;

    AbuseReportReason(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
