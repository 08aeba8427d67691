/*
 * Drives a wallet top-up screen: it holds the typed amount, loads the balance from the stored
 * profile, checks the amount against configured limits and asks the server for a payment page. The
 * screen observes uiState and the Compose-backed amount. Input passes through updateAmountValue,
 * then checkAmount validates it and opens the checkout sheet, and requestWalletCharge sends the
 * amount and publishes the URL. Flags such as shouldLaunchPaymentUrl and hasError act as one-shot
 * events that the screen clears through the consume methods. currentBalance starts at 0, so
 * getCurrentBalance has to finish before checkAmount for the balance checks to use the real
 * balance.
 */
package net.talladex.carrier.ui.wallet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.remote.network.model.finance.WalletChargeRequest
import net.talladex.carrier.data.repo.FinanceRepository
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.network.Resource
import net.talladex.carrier.util.network.getApiErrorType
import net.talladex.carrier.util.providers.NetworkDataProviderImpl

class WalletViewModel(
    val financeRepository: FinanceRepository,
    val userRepository: IUserRepository,
    val networkDataProvider: NetworkDataProviderImpl
) : BaseViewModel() {
    private val _uiState = MutableStateFlow(
        WalletScreenState(
            isLoading = false,
            hasError = false,
            errorType = ApiErrorType.Default,
            currentBalance = 0,
            isChargeAmountValid = true,
            chargeAmountValidationErrorType = WalletValidationErrorType.DEFAULT,
            isSubmitButtonEnabled = false,
            shouldLaunchPaymentUrl = false,
            paymentUrl = "",
            shouldShowHint = false,
            hintImageUrl = "",
            hintFaqPath = "",
            shouldShowCheckoutBottomSheet = false,
            isVPNActive = false
        )
    )

    val uiState = _uiState.asStateFlow()
    /**
     * Kept as Compose state rather than in uiState; updateAmountValue is the only method here that
     * writes it, so it holds digits only, at most 9 of them.
     */
    var amount by mutableStateOf("")

    init {
        viewModelScope.launch {
            // Hint image and FAQ path are looked up under the "WalletHint" key; a missing entry
            // becomes an empty string rather than null.
            val hintConfig = userRepository.getConfig().hintConfig
            _uiState.update {
                it.copy(
                    shouldShowHint = hintConfig.isEnabled,
                    hintImageUrl = hintConfig.imageUrls["WalletHint"]
                        .orEmpty(),
                    hintFaqPath = hintConfig.faqPaths["WalletHint"]
                        .orEmpty()
                )
            }
        }
    }

    // Wallet limits from the config are divided by 10 before being compared with the entered amount.
    private fun validateAmount(newAmount: Int): Boolean {
        // Example: minChargeAmount 10000 gives a floor of 1000 (integer division), so an amount of
        // 500 fails here.
        if (newAmount < userRepository.getConfig().walletConfig.minChargeAmount / 10) {
            _uiState.update {
                it.copy(
                    isChargeAmountValid = false,
                    chargeAmountValidationErrorType = WalletValidationErrorType.LowerThanMinimumChargeAmount
                )
            }
            return false
        }
        // Example: a balance of -2000 with an amount of 1500 sums to -500, so the charge would
        // leave the wallet negative.
        if (_uiState.value
                .currentBalance + newAmount < 0
        ) {
            _uiState.update {
                it.copy(
                    isChargeAmountValid = false,
                    chargeAmountValidationErrorType = WalletValidationErrorType.BalanceStillNegative
                )
            }
            return false
        }

        // Example: maxWalletBalance 5000000 gives a cap of 500000; a balance of 100000 plus 450000
        // is 550000 and fails.
        if (newAmount + _uiState.value.currentBalance
            > userRepository.getConfig().walletConfig.maxWalletBalance / 10
        ) {
            _uiState.update {
                it.copy(
                    isChargeAmountValid = false,
                    chargeAmountValidationErrorType = WalletValidationErrorType.ExceedMaxWalletBalance
                )
            }
            return false
        }

        // Success does not set isChargeAmountValid back to true; checkAmount resets it before
        // calling this.
        return true
    }

    fun updateAmountValue(value: String) {
        // Example: "1,2a3" becomes "123". Nine digits top out at 999999999, below Int.MAX_VALUE,
        // so the later toInt calls cannot overflow.
        val amountValue = value.filter { it.isDigit() }.take(9)

        if (amountValue.isNotBlank()) {
            amount = amountValue
            _uiState.update {
                it.copy(
                    isSubmitButtonEnabled = !it.isLoading,
                )
            }
        } else {
            amount = ""
            _uiState.update {
                it.copy(
                    isSubmitButtonEnabled = false
                )
            }
        }
    }

    fun consumeErrorState() {
        _uiState.value = _uiState.value.copy(
            hasError = false,
            errorType = ApiErrorType.Default
        )
    }

    /** The balance (toman) of the stored profile, which the profile screen refreshes from the server. */
    fun getCurrentBalance() {
        viewModelScope.launch {
            viewModelScope.launch {
                // A missing profile counts as 0. Integer division drops the remainder, so 150005
                // becomes 15000.
                val balance = (userRepository.getProfile()?.walletBalance ?: 0) / 10
                _uiState.update { it.copy(currentBalance = balance) }
            }
        }
    }

    /** Asks the server for a payment page for the amount; the screen opens it. */
    fun requestWalletCharge() {
        viewModelScope.launch {
            // The checkout sheet closes as the request starts, so it cannot trigger a second
            // submit.
            _uiState.update { it.copy(isLoading = true, shouldShowCheckoutBottomSheet = false) }
            // The amount is sent without being validated again; checkAmount is what gates reaching
            // this call. A blank amount is sent as 0.
            val result = financeRepository.requestWalletCharge(WalletChargeRequest(amount.ifBlank { "0" }.toInt()))
            // Every branch clears isLoading, including results that are neither Success nor Fail.
            when (val resource = result.resource) {
                is Resource.Success -> _uiState.update {
                    it.copy(isLoading = false, shouldLaunchPaymentUrl = true, paymentUrl = resource.data.content.value)
                }
                is Resource.Fail -> _uiState.update {
                    it.copy(isLoading = false, hasError = true, errorType = resource.error.getApiErrorType())
                }
                else -> _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Call this after opening the URL, so the page is not launched again the next time the state
     * is collected.
     */
    fun consumePaymentUrl() {
        _uiState.update { it.copy(shouldLaunchPaymentUrl = false) }
    }

    fun resetUiState() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    shouldShowCheckoutBottomSheet = false
                )
            }
        }
    }

    fun checkAmount() {
        viewModelScope.launch {
            // An empty amount is treated as 0, which still fails the minimum check whenever that
            // floor is above 0.
            val newAmount = amount
                .filter { it.isDigit() }
                .ifBlank { "0" }

            // Clears a failure left from an earlier attempt. The old error type stays in place and
            // only matters while the flag is false.
            _uiState.update { it.copy(isChargeAmountValid = true) }
            // Only the first failing check sets chargeAmountValidationErrorType; the later checks are skipped.
            val validAmount = validateAmount(newAmount.toInt())

            if (validAmount) {
                // The checkout sheet opens only after validation passes, and the VPN state is
                // read at that moment; resetUiState closes it.
                _uiState.update { it.copy(shouldShowCheckoutBottomSheet = true, isVPNActive = networkDataProvider.isUsingVPN) }
            }
        }
    }

}
