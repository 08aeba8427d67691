/*
 * Applies one of ten constraint sets to a ConstraintLayout child, chosen by cardsCount and
 * anchored to the two given references. Branches 4, 5 and 6 repeat the links of 1, 2 and 3 but
 * mark the child Gone. Branch 7 keeps its links but makes the child Invisible. Branch 8 forces it
 * Visible. Any count outside 0 through 8 pins the child to the parent instead.
 */
package net.talladex.carrier.ui.main

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

class MainFragmentConstraints(
    private val orderRef: ConstrainedLayoutReference,
    private val updatedRef: ConstrainedLayoutReference,
    private val cardsCount: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The chosen branch depends only on cardsCount, so the same count always produces the same
        // constraints.
        when (cardsCount) {

            0 -> {
                scope.bottom.linkTo(orderRef.bottom)
                scope.start.linkTo(orderRef.end, 8.dp)
                scope.end.linkTo(updatedRef.start, 20.dp)
                // The width stretches between the start anchor, 8dp after orderRef, and the end
                // anchor, 20dp before updatedRef.
                scope.width = Dimension.fillToConstraints
            }

            1 -> {
                scope.bottom.linkTo(orderRef.bottom)
                scope.start.linkTo(updatedRef.end)
                scope.end.linkTo(orderRef.start)
                scope.top.linkTo(orderRef.top)
                // Repeats the four edge links set just above in a single call and adds the 8dp
                // start margin.
                scope.linkTo(
                    start = updatedRef.end,
                    top = orderRef.top,
                    end = orderRef.start,
                    bottom = orderRef.bottom,
                    startMargin = 8.dp
                )
                scope.width = Dimension.fillToConstraints
            }

            2 -> {
                // Centers the child horizontally within updatedRef's span and vertically within
                // orderRef's span.
                scope.linkTo(
                    start = updatedRef.start,
                    top = orderRef.top,
                    end = updatedRef.end,
                    bottom = orderRef.bottom
                )
            }

            3 -> {
                scope.end.linkTo(orderRef.end)
                scope.start.linkTo(orderRef.start)
                scope.top.linkTo(updatedRef.bottom)
                // A bias of 0.5 keeps the child centered between orderRef's start and end while it
                // sits below updatedRef.
                scope.linkTo(
                    start = orderRef.start,
                    end = orderRef.end,
                    bias = 0.5f
                )
            }

            4 -> {
                // Gone removes the child from layout, while the links below still match branch 1.
                scope.visibility = Visibility.Gone
                scope.bottom.linkTo(orderRef.bottom)
                scope.start.linkTo(updatedRef.end)
                scope.end.linkTo(orderRef.start)
                scope.top.linkTo(orderRef.top)
                scope.linkTo(
                    start = updatedRef.end,
                    top = orderRef.top,
                    end = orderRef.start,
                    bottom = orderRef.bottom,
                    startMargin = 8.dp
                )
                scope.width = Dimension.fillToConstraints
            }

            5 -> {
                scope.visibility = Visibility.Gone
                scope.linkTo(
                    start = updatedRef.start,
                    top = orderRef.top,
                    end = updatedRef.end,
                    bottom = orderRef.bottom
                )
            }

            6 -> {
                scope.visibility = Visibility.Gone
                scope.end.linkTo(orderRef.end)
                scope.start.linkTo(orderRef.start)
                scope.top.linkTo(updatedRef.bottom)
                scope.linkTo(
                    start = orderRef.start,
                    end = orderRef.end,
                    bias = 0.5f
                )
            }

            7 -> {
                scope.top.linkTo(orderRef.bottom, margin = 8.dp)
                scope.start.linkTo(orderRef.start)
                scope.end.linkTo(updatedRef.end)
                // Invisible hides the child but keeps the space it occupies, 8dp below orderRef.
                scope.visibility = Visibility.Invisible
            }

            8 -> {
                scope.top.linkTo(orderRef.bottom, margin = 24.dp)
                scope.start.linkTo(updatedRef.start)
                scope.end.linkTo(updatedRef.end)
                scope.visibility = Visibility.Visible
                // The width fills updatedRef's span, 24dp below orderRef.
                scope.width = Dimension.fillToConstraints
            }

            else -> {
                // This branch handles any cardsCount other than 0 through 8, including negative
                // values.
                val parentRef = scope.parent

                scope.top.linkTo(parentRef.top)
                scope.start.linkTo(parentRef.start)
                scope.end.linkTo(orderRef.start, 16.dp)
                scope.bottom.linkTo(updatedRef.top)

                scope.width = Dimension.wrapContent
                // The height fills from the parent top down to updatedRef's top, but never exceeds
                // 75dp.
                scope.height = Dimension.fillToConstraints.atMost(75.dp)
            }
        }
    }
}
