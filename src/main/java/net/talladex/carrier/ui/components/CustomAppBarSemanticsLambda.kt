/*
 * Stores one float in a semantics block: mode 0 records it as a Dp under testShadowElevation, and
 * any other mode records it as progress in the range 0 to 1 with no steps.
 */
package net.talladex.carrier.ui.components

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.Dp

class CustomAppBarSemanticsLambda(
    private val classId: Int,
    private val value: Float
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (classId) {
            0 -> {
                p1.testShadowElevation = Dp(value)
            }
            else -> {
                p1.progressBarRangeInfo = ProgressBarRangeInfo(value, 0.0f..1.0f, 0)
            }
        }
    }
}
