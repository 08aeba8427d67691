/*
 * Maps each TruckerReport constant's ordinal to a case number from 1 to 4, so that code switching
 * on a report can branch on small fixed integers.
 */
package net.talladex.carrier.ui.main;

import net.talladex.carrier.domain.model.TruckerReport;

public abstract class PendingFreightReportConfirmDialogKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to the enum's current constant count, and a constant not assigned
        // below keeps 0.
        int[] mapping = new int[TruckerReport.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time leaves its slot
        // at 0 and does not stop the class from initializing.
        try {
            mapping[TruckerReport.CARRIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TruckerReport.GIVE_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TruckerReport.SUCCESSFUL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TruckerReport.NOT_SUCCESSFUL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
