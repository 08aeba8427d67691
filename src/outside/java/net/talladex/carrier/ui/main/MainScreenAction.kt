/*
 * Maps an integer code to a MainFragmentViewModel call, so that one callable type can serve as
 * several different UI callbacks.
 */
package net.talladex.carrier.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class MainScreenAction(val model: MainFragmentViewModel, val action: Int) : () -> Unit {
    override fun invoke() {
        when(action) {
            0 -> model.consumePendingFreightSubmitError()
            1 -> {
                model.getBasicInfo()
                model.consumePendingFreightSubmitError()
            }
            2 -> {
                model.consumePendingFreightSubmitError()
            }
            3 -> {
                // Resubmits only when a retry pair is stored. Otherwise nothing happens.
                model.pendingFreightReportRetry?.let { (freight, report) ->
                    model.submitPendingFreightReport(freight, report)
                }
            }
            4 -> {
                model.viewModelScope.launch {
                    model.refresh()
                }
            }
            else -> {
                model.customCardDismissed()
            }
        }
    }
}
