package net.talladex.carrier.ui.components.enums;

import kotlin.enums.EnumEntries;
import kotlin.uuid.UuidKt;

/**
 * Declaration order fixes each constant's ordinal, and FreightInfoKt$WhenMappings indexes by
 * ordinal.
 */
public enum CommissionAndInsuranceType {
    CommissionOnly,
    CommissionAndInsurance,
    None;

    private static final EnumEntries ENTRIES = UuidKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
