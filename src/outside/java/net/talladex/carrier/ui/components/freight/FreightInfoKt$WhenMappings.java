/*
 * Builds a lookup table that turns a CommissionAndInsuranceType ordinal into a small case number
 * for switch statements.
 */
package net.talladex.carrier.ui.components.freight;

import net.talladex.carrier.ui.components.enums.CommissionAndInsuranceType;

public abstract class FreightInfoKt$WhenMappings {
    // Maps each CommissionAndInsuranceType ordinal to its switch case; 0 means no case
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized by values().length, so None, which is never assigned, reads 0.
        int[] mapping = new int[CommissionAndInsuranceType.values().length];
        // A NoSuchFieldError leaves that slot at 0 instead of failing class setup.
        try {
            mapping[CommissionAndInsuranceType.CommissionOnly.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CommissionAndInsuranceType.CommissionAndInsurance.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
