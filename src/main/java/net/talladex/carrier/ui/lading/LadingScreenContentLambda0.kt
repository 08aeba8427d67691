/*
 * When invoked, records a trucker report choice on the shared lading view model, with the report
 * fixed by the integer id given at construction.
 */
package net.talladex.carrier.ui.lading

import net.talladex.carrier.domain.model.TruckerReport

internal class LadingScreenContentLambda0(
    private val model: SharedLadingViewModel,
    private val classId: Int,
) : Function0<Unit> {

    public override fun invoke() {
        // Only id 0 selects CARRIED; every other id, negative ones included, selects GIVE_UP.
        when (classId) {
            0 -> {
                model.selectedReport(TruckerReport.CARRIED)
            }
            else -> {
                model.selectedReport(TruckerReport.GIVE_UP)
            }
        }
    }
}
