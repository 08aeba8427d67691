/*
 * Pins an element to its parent's top and start and to the parent's end with a 16 dp margin,
 * letting spread width fill the span between.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object SearchAppbarConstrainScope: (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(parent.end, 16.dp)
            top.linkTo(parent.top)
            start.linkTo(parent.start)

            width = Dimension.spread
        }
    }
}
