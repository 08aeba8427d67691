/*
 * Measures a ConstraintLayout's children through the shared Measurer, reports the solved size, and
 * hands placement to ConstraintLayoutPlacement. Reading the two MutableState values inside measure
 * subscribes this pass to them. A change to contentTracker, or a flip by
 * ConstraintLayoutRemeasure, therefore schedules a new measure. The file-level suppression gives
 * access to the non-public ConstraintLayout members used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.talladex.carrier.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * contentTracker and remeasureRequesterState are read only to be observed; their values are never
 * used. The measurer is passed on so the same instance that measured also places.
 */
class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val remeasureRequesterState: MutableState<Boolean>,
    private val classId: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Branches 0 to 5 forward their own classId to the placement block. Any other value, such
        // as 7 or -1, falls to else and forwards 6. Apart from that id, every branch runs the same
        // steps.
        return when (classId) {
            0 -> {
                // Read only for its side effect, which is to record a snapshot read so that
                // content changes invalidate this measurement.
                contentTracker.value
                // Solves the constraint set against the incoming constraints and layout direction,
                // and returns the layout's width and height.
                val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables)
                // Read so that a toggle from ConstraintLayoutRemeasure invalidates this measure
                // pass.
                remeasureRequesterState.value
                // No alignment lines are exposed. Positioning is deferred to the placement lambda,
                // which runs performLayout on the same measurer.
                layout(layoutSize.width, layoutSize.height, emptyMap(), ConstraintLayoutPlacement(measurer, measurables, 0))
            }
            1 -> {
                contentTracker.value
                val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables)
                remeasureRequesterState.value
                layout(layoutSize.width, layoutSize.height, emptyMap(), ConstraintLayoutPlacement(measurer, measurables, 1))
            }
            2 -> {
                contentTracker.value
                val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables)
                remeasureRequesterState.value
                layout(layoutSize.width, layoutSize.height, emptyMap(), ConstraintLayoutPlacement(measurer, measurables, 2))
            }
            3 -> {
                contentTracker.value
                val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables)
                remeasureRequesterState.value
                layout(layoutSize.width, layoutSize.height, emptyMap(), ConstraintLayoutPlacement(measurer, measurables, 3))
            }
            4 -> {
                contentTracker.value
                val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables)
                remeasureRequesterState.value
                layout(layoutSize.width, layoutSize.height, emptyMap(), ConstraintLayoutPlacement(measurer, measurables, 4))
            }
            5 -> {
                contentTracker.value
                val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables)
                remeasureRequesterState.value
                layout(layoutSize.width, layoutSize.height, emptyMap(), ConstraintLayoutPlacement(measurer, measurables, 5))
            }
            else -> {
                contentTracker.value
                val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables)
                remeasureRequesterState.value
                layout(layoutSize.width, layoutSize.height, emptyMap(), ConstraintLayoutPlacement(measurer, measurables, 6))
            }
        }
    }
}
