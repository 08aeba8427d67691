package net.talladex.carrier.ui.wallet

import net.talladex.carrier.domain.enums.ApiErrorType

/**
 * Immutable UI state for the Wallet screen.
 */
data class WalletScreenState(
    val isLoading: Boolean,
    val hasError: Boolean,
    val errorType: ApiErrorType,
    val currentBalance: Int,
    val isChargeAmountValid: Boolean,
    val chargeAmountValidationErrorType: WalletValidationErrorType,
    val isSubmitButtonEnabled: Boolean,
    val shouldLaunchPaymentUrl: Boolean,
    val paymentUrl: String,
    val shouldShowHint: Boolean,
    val hintImageUrl: String,
    val hintFaqPath: String,
    val shouldShowCheckoutBottomSheet: Boolean,
    val isVPNActive: Boolean
)
