/*
 * Publishes a fixed progress fraction to accessibility services as semantics, reporting it against
 * the range 0 to 1.
 */
package net.talladex.carrier.ui.components

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

class GradientProgressSemantics(private val progress: Float): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f)
    }
}
