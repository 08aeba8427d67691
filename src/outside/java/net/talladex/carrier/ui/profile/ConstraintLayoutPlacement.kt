/*
 * Places a ConstraintLayout's children using the Measurer that solved them during measure.
 * ConstraintLayoutMeasurePolicy builds one per pass and passes it to layout. Every classId branch,
 * including else, makes the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.talladex.carrier.ui.profile

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
    private val classId: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (classId) {
            // with(measurer) is needed because performLayout is an extension on PlacementScope
            // declared inside Measurer. It runs after the measure pass that filled this measurer.
            0 -> with(measurer) { scope.performLayout(measurables) }
            1 -> with(measurer) { scope.performLayout(measurables) }
            2 -> with(measurer) { scope.performLayout(measurables) }
            3 -> with(measurer) { scope.performLayout(measurables) }
            4 -> with(measurer) { scope.performLayout(measurables) }
            5 -> with(measurer) { scope.performLayout(measurables) }
            6 -> with(measurer) { scope.performLayout(measurables) }
            else -> with(measurer) { scope.performLayout(measurables) }
        }
    }
}
