/*
 * Requests a new ConstraintLayout measure by flipping the shared boolean that
 * ConstraintLayoutMeasurePolicy reads, and by setting knownDirty on the shared constraint set.
 * Every classId branch, including else, performs the same two steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.talladex.carrier.ui.profile

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                // Negating instead of assigning true makes the value differ on every call, so each
                // call counts as a change for the measure pass that read it.
                remeasureRequesterState.value = !remeasureRequesterState.value
                // Set in the same call as the flip, so the measure pass that the flip schedules
                // finds the constraint set flagged.
                constraintSet.knownDirty = true
            }
            1 -> {
                remeasureRequesterState.value = !remeasureRequesterState.value
                constraintSet.knownDirty = true
            }
            2 -> {
                remeasureRequesterState.value = !remeasureRequesterState.value
                constraintSet.knownDirty = true
            }
            3 -> {
                remeasureRequesterState.value = !remeasureRequesterState.value
                constraintSet.knownDirty = true
            }
            4 -> {
                remeasureRequesterState.value = !remeasureRequesterState.value
                constraintSet.knownDirty = true
            }
            5 -> {
                remeasureRequesterState.value = !remeasureRequesterState.value
                constraintSet.knownDirty = true
            }
            else -> {
                remeasureRequesterState.value = !remeasureRequesterState.value
                constraintSet.knownDirty = true
            }
        }
    }
}
