/*
 * Sets the given Measurer as the designInfoProvider semantics property of a ConstraintLayout node.
 * The file-level suppression lets the code reach ConstraintLayout members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.talladex.carrier.ui.profile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ConstraintLayoutDesignInfo(
    private val measurer: Measurer,
    private val classId: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Every classId, including values outside 0 to 7, makes the same assignment, so the id
        // does not change the result.
        when (classId) {
            0 -> receiver.designInfoProvider = measurer
            1 -> receiver.designInfoProvider = measurer
            2 -> receiver.designInfoProvider = measurer
            3 -> receiver.designInfoProvider = measurer
            4 -> receiver.designInfoProvider = measurer
            5 -> receiver.designInfoProvider = measurer
            6 -> receiver.designInfoProvider = measurer
            7 -> receiver.designInfoProvider = measurer
            else -> receiver.designInfoProvider = measurer
        }
    }
}
