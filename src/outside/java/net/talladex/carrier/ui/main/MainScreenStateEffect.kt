/*
 * Mirrors a field of a screen state into a second MutableState, which is typed Any? because it
 * receives either a Boolean or an ApiErrorType. classId picks which state type state.value is cast
 * to, and a classId that does not match the held state's type throws ClassCastException. Branches
 * 1, 2, 3 and 5 only ever set true, so once raised the flag stays up until other code lowers it.
 */
package net.talladex.carrier.ui.main

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.ui.auth.login.LoginScreenState
import net.talladex.carrier.ui.auth.verify.VerifyScreenState
import net.talladex.carrier.ui.freight.details.FreightDetailsBottomSheetState
import net.talladex.carrier.ui.wallet.WalletScreenState
import net.talladex.carrier.util.network.ApiError
import net.talladex.carrier.util.network.getApiErrorType

internal class MainScreenStateEffect(
    private val state: MutableState<*>,
    private val shouldShowPersonalizedFreightButton: MutableState<Any?>,
    private val classId: Int,
) {
    operator fun invoke() {
        when (classId) {
            // Uses the non-short-circuit or, so both Boolean properties are read, and the result
            // is true if either one is set.
            0 -> (state.value as MainScreenState).also {
                shouldShowPersonalizedFreightButton.value =
                    it.shouldShowRecommendedFreightsButton or it.shouldShowAvailableFreightsButton
            }

            1 -> (state.value as LoginScreenState).also {
                if (it.hasError) {
                    shouldShowPersonalizedFreightButton.value = true
                }
            }

            2 -> (state.value as VerifyScreenState).also {
                if (it.hasError) {
                    shouldShowPersonalizedFreightButton.value = true
                }
            }

            3 -> (state.value as FreightDetailsBottomSheetState).also {
                if (it.shouldShowUserRestrictedDialog) {
                    shouldShowPersonalizedFreightButton.value = true
                }

            }

            // A null state (no load error) yields ApiErrorType.Default, and so does an error that
            // is not an ApiError.
            4 -> (state.value as LoadState.Error?).also {
                val error = it?.error
                shouldShowPersonalizedFreightButton.value =
                    if (error is ApiError) error.getApiErrorType() else ApiErrorType.Default
            }

            5 -> (state.value as MainScreenState).also {
                if (it.shouldShowChangeList) {
                    shouldShowPersonalizedFreightButton.value = true
                }
            }

            else -> (state.value as WalletScreenState).also {
                shouldShowPersonalizedFreightButton.value = it.shouldShowCheckoutBottomSheet
            }

        }
    }

}
