/*
 * Maps each AuthenticationStatus constant's ordinal to a case number from 1 to 4, so that code
 * switching on a status can branch on small fixed integers.
 */
package net.talladex.carrier.ui.profile.accountInfo;

import net.talladex.carrier.domain.enums.AuthenticationStatus;

public abstract class AccountInfoScreenKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's constant count at run time, and any status not listed below keeps 0.
        int[] mapping = new int[AuthenticationStatus.values().length];
        // Each guard catches NoSuchFieldError separately, so a status missing at run time leaves
        // only its own slot at 0 and does not stop class initialization.
        try {
            mapping[AuthenticationStatus.ACCEPTED_RMTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AuthenticationStatus.ACCEPTED_NOT_RMTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AuthenticationStatus.UNDER_REVIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AuthenticationStatus.REJECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
