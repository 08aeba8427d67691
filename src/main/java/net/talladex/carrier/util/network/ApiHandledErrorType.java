/*
 * Lists the API error codes the client handles, each constant tied to its numeric code.
 */
package net.talladex.carrier.util.network;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApiHandledErrorType {
    APPLICATION_EXPIRED(4002),
    INVALID_PLATE_NUMBER(4003);

    /**
     * The numeric API code this constant matches, read through getValue.
     */
    private final int value;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    ApiHandledErrorType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
