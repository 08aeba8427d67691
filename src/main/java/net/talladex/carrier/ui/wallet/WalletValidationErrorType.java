/*
 * Kinds of wallet validation result, where None and DEFAULT are separate constants; getEntries
 * returns a Kotlin EnumEntries list built once from values().
 */
package net.talladex.carrier.ui.wallet;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WalletValidationErrorType {
    DEFAULT,
    ExceedMaxWalletBalance,
    LowerThanMinimumChargeAmount,
    BalanceStillNegative,
    None;

    private static final EnumEntries<WalletValidationErrorType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WalletValidationErrorType> getEntries() {
        return entries;
    }
}
