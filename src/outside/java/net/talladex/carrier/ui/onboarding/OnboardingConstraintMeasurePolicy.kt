/*
 * Measures children through a ConstraintLayout measurer driven by a DSL constraint set, then hands
 * placement to ActiveLadingCardPlacement. A shared MutableState<Unit> is read during measurement
 * so that writes to it elsewhere can trigger remeasurement. One map is passed to the measurer and
 * then reused for placement.
 */
package net.talladex.carrier.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.DslConstraintSet
import androidx.constraintlayout.compose.Measurer2

import net.talladex.carrier.ui.main.ActiveLadingCardPlacement

/** Measure policy that invokes ConstraintLayout measurer. */
class OnboardingConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: DslConstraintSet,
) : MeasurePolicy {
    /**
     * Measures and sets up placement in one call. The size the measurer returns becomes this
     * layout's size, and no alignment lines are reported.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The same instance goes to performMeasure and to the placement object, so placement works
        // from whatever the measurer put into it during this pass.
        val measuredSize = LinkedHashMap<Any?, Measurable>()
        // The bare read looks unused, but it subscribes this measurement to contentTracker, so a
        // change reported by that state reruns measure.
        @Suppress("UNUSED_EXPRESSION")
        contentTracker.value
        // Children are measured against the incoming constraints in the current layout direction.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            measuredSize,
        )
        return layout(
            layoutSize.width,
            layoutSize.height,
            emptyMap(),
            ActiveLadingCardPlacement(
                measurer,
                measurables,
                measuredSize,
            ),
        )
    }
}
