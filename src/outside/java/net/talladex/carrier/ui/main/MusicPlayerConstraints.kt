/*
 * Builds the constraint block for one element of the music player layout, as a function object
 * that Compose ConstraintLayout can run on a ConstrainScope. The two references serve as anchors,
 * and classId chooses which set of links is applied. Any classId outside 0 to 8 falls through to
 * the parent-anchored default. Cases 4 to 6 repeat the links of cases 1 to 3 but set
 * Visibility.Gone.
 */
package net.talladex.carrier.ui.main

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

// classId picks which of the player's constraint blocks is applied
internal class MusicPlayerConstraints(
    private val first: ConstrainedLayoutReference, private val second: ConstrainedLayoutReference, private val classId: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        when (classId) {
            0 -> {
                p1.apply {
                    // Places the element 24dp below first and stretches it across second's
                    // horizontal span through fillToConstraints.
                    top.linkTo(first.bottom, 24.dp)
                    start.linkTo(second.start)
                    end.linkTo(second.end)
                    visibility = Visibility.Visible
                    width = Dimension.fillToConstraints
                }
            }
            1 -> p1.apply {
                top.linkTo(first.top)
                bottom.linkTo(first.bottom)
                start.linkTo(second.end)
                end.linkTo(first.start)
                // Re-links the same four sides as the lines above, now with an 8dp start margin
                // and zero horizontal bias, so the element sits against second's end.
                linkTo(second.end, first.top, first.start, first.bottom, startMargin = 8.dp, horizontalBias = 0f)
                width = Dimension.fillToConstraints
            }
            2 -> p1.apply {
                linkTo(second.start, first.top, second.end, first.bottom, horizontalBias = 0f)
            }
            3 -> p1.apply {
                top.linkTo(second.bottom)
                start.linkTo(first.start)
                end.linkTo(first.end)
                // A bias of 0.5 centres the element between first's start and end, directly below
                // second.
                linkTo(first.start, first.end, bias = 0.5f)
            }
            4 -> p1.apply {
                // Uses the same links as case 1, but Gone removes the element from the layout.
                visibility = Visibility.Gone
                top.linkTo(first.top)
                bottom.linkTo(first.bottom)
                start.linkTo(second.end)
                end.linkTo(first.start)
                linkTo(second.end, first.top, first.start, first.bottom, startMargin = 8.dp, horizontalBias = 0f)
                width = Dimension.fillToConstraints
            }
            5 -> p1.apply {
                visibility = Visibility.Gone
                linkTo(second.start, first.top, second.end, first.bottom, horizontalBias = 0f)
            }
            6 -> p1.apply {
                visibility = Visibility.Gone
                top.linkTo(second.bottom)
                start.linkTo(first.start)
                end.linkTo(first.end)
                linkTo(first.start, first.end, bias = 0.5f)
            }
            7 -> p1.apply {
                bottom.linkTo(first.bottom)
                // Fills the gap from 8dp after first's end to 20dp before second's start,
                // bottom-aligned with first.
                start.linkTo(first.end, 8.dp)
                end.linkTo(second.start, 20.dp)
                width = Dimension.fillToConstraints
            }
            8 -> p1.apply {
                top.linkTo(first.bottom, 8.dp)
                start.linkTo(first.start)
                end.linkTo(second.end)
                // Invisible hides the element, but unlike Gone it still occupies its constrained
                // space.
                visibility = Visibility.Invisible
            }
            else -> p1.apply {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(first.start, 16.dp)
                bottom.linkTo(second.top)
                width = Dimension.wrapContent
                // Height stretches from the parent's top to second's top but never beyond 75dp,
                // while width follows the content.
                height = Dimension.fillToConstraints.atMost(75.dp)
            }
        }
    }
}
