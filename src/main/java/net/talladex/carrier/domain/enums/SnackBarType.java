/*
 * Names the snack bar styles as constants that carry no data, with entries listing them in
 * declaration order.
 */
package net.talladex.carrier.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SnackBarType {
    Success,
    Error,
    Simple;

    public static final EnumEntries<SnackBarType> getEntries() {
        return entries;
    }

    private static final EnumEntries<SnackBarType> entries = EnumEntriesKt.enumEntries(values());
}
