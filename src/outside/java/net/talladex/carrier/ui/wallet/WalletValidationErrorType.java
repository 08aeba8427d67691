package net.talladex.carrier.ui.wallet;

import kotlin.enums.EnumEntries;
import kotlin.uuid.UuidKt;

/**
 * DEFAULT and None are separate constants. The entries list keeps declaration order.
 */
public enum WalletValidationErrorType {
    DEFAULT,
    ExceedMaxWalletBalance,
    LowerThanMinimumChargeAmount,
    BalanceStillNegative,
    None;

    private static final EnumEntries<WalletValidationErrorType> entries = UuidKt.enumEntries(values());

    public static EnumEntries<WalletValidationErrorType> getEntries() {
        return entries;
    }
}
