/*
 * Lists the four positions a bottom sheet can take, from Hidden through FullyExpanded, and caches
 * the constant list once when the enum class loads.
 */
package net.talladex.carrier.ui.freight.list;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CustomBottomSheetValue {
    Hidden,
    Collapsed,
    HalfExpanded,
    FullyExpanded;

    private static final EnumEntries<CustomBottomSheetValue> entries;

    static {
        EnumEntries<CustomBottomSheetValue> enumEntries = EnumEntriesKt.enumEntries(values());
        entries = enumEntries;
    }

    public static EnumEntries<CustomBottomSheetValue> getEntries() {
        return entries;
    }
}
