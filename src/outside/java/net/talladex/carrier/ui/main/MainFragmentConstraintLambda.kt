/*
 * Maps an integer case number to one fixed set of ConstraintLayout rules, so one class can be
 * passed wherever a ConstrainScope.() -> Unit block is expected. Every case positions the element
 * relative to the stored reference, the parent, or both. The instance holds only its two
 * constructor values and changes nothing but the scope it is given, so reusing an instance gives
 * the same rules each time. Any classId outside 0 to 20 falls through to the else branch instead
 * of failing.
 */
package net.talladex.carrier.ui.main

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

/**
 * Constraint blocks for the main screen layout; [classId] selects which block is applied
 * relative to [reference].
 */
class MainFragmentConstraintLambda(val reference: ConstrainedLayoutReference, val classId: Int) :
    Function1<ConstrainScope, Unit> {

    /**
     * In every linkTo call here the second dp is the margin and the third is the gone margin,
     * which is used when the target is Gone; all gone margins are zero.
     */
    override fun invoke(scope: ConstrainScope): Unit {
        when (classId) {
            // Links all four sides to the reference, so a 28 by 28 element is centred on it; case
            // 11 sets exactly the same rules.
            0 -> {
                scope.top.linkTo(reference.top, 0.dp, 0.dp)
                scope.bottom.linkTo(reference.bottom, 0.dp, 0.dp)
                scope.start.linkTo(reference.start, 0.dp, 0.dp)
                scope.end.linkTo(reference.end, 0.dp, 0.dp)
                scope.width = Dimension.value(28.dp)
                scope.height = Dimension.value(28.dp)
                // Gone takes the element out of layout, so the size and links only matter once the
                // visibility is changed.
                scope.visibility = Visibility.Gone
            }
            // Centred horizontally under the reference with an 8dp gap and no bottom link; case 19
            // has the same links but is Visible.
            1 -> {
                scope.visibility = Visibility.Gone
                scope.top.linkTo(reference.bottom, 8.dp, 0.dp)
                scope.start.linkTo(reference.start, 0.dp, 0.dp)
                scope.end.linkTo(reference.end, 0.dp, 0.dp)
            }
            2 -> {
                scope.visibility = Visibility.Gone
                scope.top.linkTo(reference.bottom, 8.dp, 0.dp)
                scope.start.linkTo(reference.start, 0.dp, 0.dp)
                scope.end.linkTo(reference.end, 0.dp, 0.dp)
                // Differs from case 1 only by this extra bottom link, which keeps 16dp above the
                // parent bottom.
                scope.bottom.linkTo(scope.parent.bottom, 16.dp, 0.dp)
            }
            // Same links as case 2 without setting visibility, so the scope's visibility is left
            // as it was.
            3 -> {
                scope.top.linkTo(reference.bottom, 8.dp, 0.dp)
                scope.start.linkTo(reference.start, 0.dp, 0.dp)
                scope.end.linkTo(reference.end, 0.dp, 0.dp)
                scope.bottom.linkTo(scope.parent.bottom, 16.dp, 0.dp)
            }
            // No size is set here, so the element keeps its default size.
            4 -> {
                // Pinned between the reference and the parent bottom, biased fully to the bottom.
                scope.linkTo(top = reference.bottom, bottom = scope.parent.bottom, bias = 1.0f)
                scope.end.linkTo(scope.parent.end, 16.dp, 0.dp)
            }
            // Top and bottom both go to the reference, so it is centred vertically on it while
            // sitting 24dp in from the parent end.
            5 -> {
                scope.top.linkTo(reference.top, 0.dp, 0.dp)
                scope.bottom.linkTo(reference.bottom, 0.dp, 0.dp)
                scope.end.linkTo(scope.parent.end, 24.dp, 0.dp)
                scope.width = Dimension.value(40.dp)
                scope.height = Dimension.value(40.dp)
            }
            // Placed to the left of the reference with 36dp between them; case 7 mirrors this on
            // the right.
            6 -> {
                scope.top.linkTo(reference.top, 0.dp, 0.dp)
                scope.bottom.linkTo(reference.bottom, 0.dp, 0.dp)
                scope.end.linkTo(reference.start, 36.dp, 0.dp)
                scope.width = Dimension.value(28.dp)
                scope.height = Dimension.value(28.dp)
                scope.visibility = Visibility.Visible
            }
            7 -> {
                scope.top.linkTo(reference.top, 0.dp, 0.dp)
                scope.bottom.linkTo(reference.bottom, 0.dp, 0.dp)
                scope.start.linkTo(reference.end, 36.dp, 0.dp)
                scope.width = Dimension.value(28.dp)
                scope.height = Dimension.value(28.dp)
                scope.visibility = Visibility.Visible
            }
            // The width fills the parent minus 40dp on each side, and the 1:1 ratio copies that
            // width into the height. For example, a 360dp parent gives a 280 by 280 element.
            8 -> {
                scope.top.linkTo(reference.bottom, 32.dp, 0.dp)
                scope.start.linkTo(scope.parent.start, 40.dp, 0.dp)
                scope.end.linkTo(scope.parent.end, 40.dp, 0.dp)
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.ratio("1:1")
            }
            // The width fills the reference's horizontal span, 24dp below it.
            9 -> {
                scope.top.linkTo(reference.bottom, 24.dp, 0.dp)
                scope.start.linkTo(reference.start, 0.dp, 0.dp)
                scope.end.linkTo(reference.end, 0.dp, 0.dp)
                scope.width = Dimension.fillToConstraints
            }
            // A 56dp square, centred across the parent, 40dp below the reference.
            10 -> {
                scope.top.linkTo(reference.bottom, 40.dp, 0.dp)
                scope.end.linkTo(scope.parent.end, 0.dp, 0.dp)
                scope.start.linkTo(scope.parent.start, 0.dp, 0.dp)
                scope.width = Dimension.value(56.dp)
                scope.height = Dimension.value(56.dp)
            }
            11 -> {
                scope.top.linkTo(reference.top, 0.dp, 0.dp)
                scope.bottom.linkTo(reference.bottom, 0.dp, 0.dp)
                scope.start.linkTo(reference.start, 0.dp, 0.dp)
                scope.end.linkTo(reference.end, 0.dp, 0.dp)
                scope.width = Dimension.value(28.dp)
                scope.height = Dimension.value(28.dp)
                scope.visibility = Visibility.Gone
            }
            // The height stretches from the parent top down to the reference top.
            12 -> {
                scope.start.linkTo(scope.parent.start, 0.dp, 0.dp)
                scope.end.linkTo(scope.parent.end, 0.dp, 0.dp)
                scope.top.linkTo(scope.parent.top, 0.dp, 0.dp)
                scope.bottom.linkTo(reference.top, 0.dp, 0.dp)
                scope.height = Dimension.fillToConstraints
            }
            13 -> {
                scope.top.linkTo(scope.parent.top, 0.dp, 0.dp)
                scope.start.linkTo(scope.parent.start, 0.dp, 0.dp)
                scope.end.linkTo(scope.parent.end, 0.dp, 0.dp)
                scope.bottom.linkTo(reference.top, 0.dp, 0.dp)
                scope.width = Dimension.wrapContent
                // The same vertical span as case 12, but capped at 150dp. If the gap is taller,
                // the element is centred in it by the default bias.
                scope.height = Dimension.fillToConstraints.atMost(150.dp)
            }
            14 -> {
                scope.top.linkTo(reference.bottom, 0.dp, 0.dp)
                scope.start.linkTo(reference.start, 0.dp, 0.dp)
                scope.end.linkTo(reference.end, 0.dp, 0.dp)
                scope.bottom.linkTo(scope.parent.bottom, 0.dp, 0.dp)
                // The width follows the reference's span but never exceeds 121dp. For example, a
                // 200dp reference gives 121dp, while a 100dp reference gives 100dp.
                scope.width = Dimension.fillToConstraints.atMost(121.dp)
                scope.height = Dimension.wrapContent
            }
            // Bottom-aligned with the reference and centred on it horizontally, while Gone.
            15 -> {
                scope.bottom.linkTo(reference.bottom, 0.dp, 0.dp)
                scope.start.linkTo(reference.start, 0.dp, 0.dp)
                scope.end.linkTo(reference.end, 0.dp, 0.dp)
                scope.visibility = Visibility.Gone
            }
            // 12dp above the reference, spanning the parent minus 24dp on each side; case 20 sets
            // exactly the same rules.
            16 -> {
                scope.bottom.linkTo(reference.top, 12.dp, 0.dp)
                scope.start.linkTo(scope.parent.start, 24.dp, 0.dp)
                scope.end.linkTo(scope.parent.end, 24.dp, 0.dp)
                scope.width = Dimension.fillToConstraints
            }
            17 -> {
                scope.bottom.linkTo(reference.top, 8.dp, 0.dp)
                scope.start.linkTo(scope.parent.start, 24.dp, 0.dp)
                scope.end.linkTo(scope.parent.end, 24.dp, 0.dp)
                scope.width = Dimension.fillToConstraints
            }
            // Starts 16dp after the reference end and extends to the parent end, capped at 121dp.
            // It has no bottom link, so the height is its content height.
            18 -> {
                scope.start.linkTo(reference.end, 16.dp, 0.dp)
                scope.end.linkTo(scope.parent.end, 0.dp, 0.dp)
                scope.top.linkTo(reference.top, 16.dp, 0.dp)
                scope.width = Dimension.fillToConstraints.atMost(121.dp)
                scope.height = Dimension.wrapContent
            }
            19 -> {
                scope.top.linkTo(reference.bottom, 8.dp, 0.dp)
                scope.start.linkTo(reference.start, 0.dp, 0.dp)
                scope.end.linkTo(reference.end, 0.dp, 0.dp)
                scope.visibility = Visibility.Visible
            }
            20 -> {
                scope.bottom.linkTo(reference.top, 12.dp, 0.dp)
                scope.start.linkTo(scope.parent.start, 24.dp, 0.dp)
                scope.end.linkTo(scope.parent.end, 24.dp, 0.dp)
                scope.width = Dimension.fillToConstraints
            }
            else -> {
                // Matches case 17, so any unlisted classId is placed 8dp above the reference
                // across the padded parent width.
                scope.bottom.linkTo(reference.top, 8.dp, 0.dp)
                scope.start.linkTo(scope.parent.start, 24.dp, 0.dp)
                scope.end.linkTo(scope.parent.end, 24.dp, 0.dp)
                scope.width = Dimension.fillToConstraints
            }
        }
    }

}
