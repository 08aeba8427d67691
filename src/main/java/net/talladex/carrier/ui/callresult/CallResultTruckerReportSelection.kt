/*
 * Wraps a trucker report submission as a no-argument callback. It looks up the selected index in
 * the given report list and forwards the freight and that report to the view model, and does
 * nothing while no index is selected.
 */
package net.talladex.carrier.ui.callresult

import androidx.compose.runtime.State

import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.TruckerReport

/** Sends the trucker report picked by index, if one is selected. */
internal class CallResultTruckerReportSelection(
    private val model: CallResultViewModel,
    private val freight: Freight,
    private val truckerReports: List<TruckerReport>,
    private val selectedReportIndex: State<Int?>,
): () -> Unit {
    override fun invoke() {
        if (selectedReportIndex.value != null) {
            // An index outside truckerReports throws IndexOutOfBoundsException.
            val truckerReport = truckerReports[selectedReportIndex.value!!]
            model.updateTruckerReport(freight, truckerReport)
        }
    }
}
