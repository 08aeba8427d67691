/*
 * When invoked, submits a report for the captured feedback source through the shared view model,
 * but only if the screen state holds a report that can be sent. The state is read at call time, so
 * a selection made after construction counts.
 */
package net.talladex.carrier.ui.lading

import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.TruckerReport

internal class LadingScreenContentLambda3(
    private val state: LadingScreenState,
    private val model: SharedLadingViewModel,
    private val source: LadingFeedbackSource,
    private val classId: Int,
) : Function0<Unit> {

    public override fun invoke() {
        when (classId) {
            0 -> {
                // Only CARRIED and GIVE_UP pass; any other selection leaves the model untouched.
                if (state.selectedReport == TruckerReport.CARRIED || state.selectedReport == TruckerReport.GIVE_UP) {
                    model.submitReport(source)
                }
            }
            else -> {
                if (state.selectedReport == TruckerReport.CARRIED || state.selectedReport == TruckerReport.GIVE_UP) {
                    model.submitReport(source)
                }
            }
        }
    }
}
