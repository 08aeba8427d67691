/*
 * Handles a click by classId, using untyped constructor arguments that each branch casts to the
 * types it needs. For classId 0 and 1, a pending-freight card's type chooses between two outcomes.
 * One is a report confirmation written into a MutableState: 0 reports CARRIED or SUCCESSFUL, and 1
 * reports GIVE_UP or NOT_SUCCESSFUL. The other is a details callback for newly available freight.
 * Any other classId reuses the same slots for an onboarding pager: the card type is the
 * PagerState, freight is the OnboardingViewModel and confirmation is a CoroutineScope. A wrongly
 * typed argument fails with ClassCastException at the cast.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.enums.PendingFreightCardType
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.ui.onboarding.OnboardingViewModel

internal class PendingFreightCardClick(
    private val cardType: Any,
    private val freight: Any,
    private val onClickPendingFreightDetails: Any,
    private val confirmation: Any,
    private val classId: Int,
) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke() {
        when (classId) {
            0 -> {
                val confirmation = confirmation as MutableState<PendingFreightReportConfirmation?>
                val freight = freight as Freight
                when (cardType as PendingFreightCardType) {
                    PendingFreightCardType.Successful -> toPendingFreightCardClick(
                        freight = freight,
                        confirmation = confirmation,
                    )

                    PendingFreightCardType.Waiting -> toPendingFreightCardClick1(
                        freight = freight,
                        confirmation = confirmation,
                    )

                    // Branch 0 passes the freight to a (Freight) -> Unit callback, while branch 1
                    // calls a no-argument one, so the callback's shape must match the classId.
                    PendingFreightCardType.NewlyAvailable -> toPendingFreightCardClick2(
                        freight = freight,
                        onClickPendingFreightDetails = onClickPendingFreightDetails,
                    )
                }
            }

            1 -> {
                val freight = freight as Freight
                val confirmation = confirmation as MutableState<PendingFreightReportConfirmation?>
                when (cardType as PendingFreightCardType) {
                    PendingFreightCardType.Successful -> toPendingFreightCardClick3(
                        freight = freight,
                        confirmation = confirmation,
                    )

                    PendingFreightCardType.Waiting -> toPendingFreightCardClick4(
                        freight = freight,
                        confirmation = confirmation,
                    )

                    PendingFreightCardType.NewlyAvailable -> toPendingFreightCardClick5(onClickPendingFreightDetails as () -> Unit)
                }
            }

            else -> {
                val pagerState = cardType as PagerState
                // Checks for the last page: with pageCount 3, currentPage 2 finishes onboarding,
                // while currentPage 0 or 1 scrolls forward one page.
                if (pagerState.currentPage == pagerState.pageCount - 1) {
                    val viewModel = freight as OnboardingViewModel
                    // completeOnboarding is launched, not awaited, so the callback below does not
                    // wait for it to finish.
                    viewModel.viewModelScope.launch {
                        viewModel.completeOnboarding()
                    }
                    (onClickPendingFreightDetails as () -> Unit).invoke()
                } else {
                    (confirmation as CoroutineScope).launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }

            }

        }
    }

    private fun toPendingFreightCardClick(freight: Freight, confirmation: MutableState<PendingFreightReportConfirmation?>) {
        confirmation.value = PendingFreightReportConfirmation(freight, TruckerReport.CARRIED)
    }

    private fun toPendingFreightCardClick1(freight: Freight, confirmation: MutableState<PendingFreightReportConfirmation?>) {
        confirmation.value = PendingFreightReportConfirmation(freight, TruckerReport.SUCCESSFUL)
    }

    /**
     * Because of type erasure, the cast only checks that the value is a one-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    private fun toPendingFreightCardClick2(freight: Freight, onClickPendingFreightDetails: Any) {
        (onClickPendingFreightDetails as (Freight) -> Unit).invoke(freight)
    }

    /**
     * Branch 1 maps Successful to GIVE_UP here and Waiting to NOT_SUCCESSFUL below, where branch 0
     * used CARRIED and SUCCESSFUL.
     */
    private fun toPendingFreightCardClick3(freight: Freight, confirmation: MutableState<PendingFreightReportConfirmation?>) {
        confirmation.value = PendingFreightReportConfirmation(freight, TruckerReport.GIVE_UP)
    }

    private fun toPendingFreightCardClick4(freight: Freight, confirmation: MutableState<PendingFreightReportConfirmation?>) {
        confirmation.value = PendingFreightReportConfirmation(freight, TruckerReport.NOT_SUCCESSFUL)
    }

    private fun toPendingFreightCardClick5(onClickPendingFreightDetails: () -> Unit) {
        onClickPendingFreightDetails.invoke()
    }

}
