/*
 * Applies one of twelve constraint recipes, chosen by classId, to a ConstraintLayout child,
 * anchoring it to infoButton, to the parent, or to both. Ids 0 to 10 each have a branch, and any
 * other id falls to else.
 */
package net.talladex.carrier.ui.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// classId picks which skeleton element's constraints this instance applies, relative to infoButton.
class ProfileSkeletonInfoConstraint(
    private val infoButton: ConstrainedLayoutReference,
    private val classId: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (classId) {
            0 -> {
                scope.top.linkTo(infoButton.top)
                // Top and bottom both link to infoButton's top edge, so the element is centred
                // vertically on that edge rather than beside the button.
                scope.bottom.linkTo(infoButton.top)
                scope.start.linkTo(infoButton.start, margin = 16.dp)
            }
            1 -> {
                // Spans the full parent width, 16 dp below infoButton.
                scope.top.linkTo(infoButton.bottom, margin = 16.dp)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.width = Dimension.fillToConstraints
            }
            2 -> {
                // Like branch 1, but inset 16 dp on each side, with horizontalBias 1f leaning
                // toward the end.
                scope.top.linkTo(infoButton.bottom, margin = 16.dp)
                scope.start.linkTo(scope.parent.start, margin = 16.dp)
                scope.end.linkTo(scope.parent.end, margin = 16.dp)
                scope.width = Dimension.fillToConstraints
                scope.horizontalBias = 1f
            }
            3 -> {
                // Pinned 16 dp from the parent end, with its bottom aligned to infoButton's
                // bottom.
                scope.end.linkTo(scope.parent.end, margin = 16.dp)
                scope.bottom.linkTo(infoButton.bottom)
            }
            4 -> {
                // Starts 8 dp after infoButton's end, or 16 dp if infoButton is gone.
                scope.start.linkTo(infoButton.end, margin = 8.dp, goneMargin = 16.dp)
                scope.top.linkTo(scope.parent.top, margin = 8.dp)
                scope.bottom.linkTo(scope.parent.bottom, margin = 8.dp)
                scope.end.linkTo(scope.parent.end, margin = 16.dp)
            }
            5 -> {
                // A fixed 10 by 10 dp square whose top sits 6 dp below infoButton's top.
                scope.start.linkTo(scope.parent.start, margin = 8.dp)
                scope.top.linkTo(infoButton.top, margin = 6.dp)
                scope.width = Dimension.value(10.dp)
                scope.height = Dimension.value(10.dp)
            }
            6 -> {
                // Spans from 20 dp after infoButton's end to the parent end, with its top aligned
                // to the parent's top.
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(infoButton.end, margin = 20.dp)
                scope.end.linkTo(scope.parent.end)
                scope.width = Dimension.fillToConstraints
            }
            7 -> {
                // Branches 7 and 9 are identical: a 10 dp square 13 dp from infoButton's start,
                // centred vertically on the button.
                scope.start.linkTo(infoButton.start, margin = 13.dp)
                scope.top.linkTo(infoButton.top)
                scope.bottom.linkTo(infoButton.bottom)
                scope.width = Dimension.value(10.dp)
                scope.height = Dimension.value(10.dp)
            }
            8 -> {
                // Fills from the parent start to 16 dp before the parent end, vertically between
                // infoButton's bottom plus 8 dp and the parent bottom minus 16 dp.
                scope.end.linkTo(scope.parent.end, margin = 16.dp)
                scope.top.linkTo(infoButton.bottom, margin = 8.dp)
                scope.start.linkTo(scope.parent.start, margin = 0.dp)
                scope.bottom.linkTo(scope.parent.bottom, margin = 16.dp)
                scope.width = Dimension.fillToConstraints
            }
            9 -> {
                scope.start.linkTo(infoButton.start, margin = 13.dp)
                scope.top.linkTo(infoButton.top)
                scope.bottom.linkTo(infoButton.bottom)
                scope.width = Dimension.value(10.dp)
                scope.height = Dimension.value(10.dp)
            }
            10 -> {
                // A 10 dp square 20 dp from the parent start, centred vertically on infoButton.
                scope.start.linkTo(scope.parent.start, margin = 20.dp)
                scope.top.linkTo(infoButton.top)
                scope.bottom.linkTo(infoButton.bottom)
                scope.width = Dimension.value(10.dp)
                scope.height = Dimension.value(10.dp)
            }
            else -> {
                // Anchored like branch 0, but to infoButton's end. Its width fills the available
                // constraint, capped at 100 dp, so 160 dp of room still yields 100 dp.
                scope.top.linkTo(infoButton.top)
                scope.bottom.linkTo(infoButton.top)
                scope.end.linkTo(infoButton.end, margin = 16.dp)
                scope.width = Dimension.fillToConstraints.atMost(100.dp)
            }
        }
    }
}
