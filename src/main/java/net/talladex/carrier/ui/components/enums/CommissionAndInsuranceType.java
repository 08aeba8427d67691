/*
 * Defines three commission and insurance options and caches their Kotlin EnumEntries list once,
 * built from values().
 */
package net.talladex.carrier.ui.components.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CommissionAndInsuranceType {
    CommissionOnly,
    CommissionAndInsurance,
    None;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
