/*
 * Pins the constrained element's top edge 58 dp below its parent ConstraintLayout's top edge.
 */
package net.talladex.carrier.ui.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ProfileSkeletonTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = 58.dp)
    }
}
