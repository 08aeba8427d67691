/*
 * Supplies one constrain block per ConstraintLayout child, each placed against a single reference
 * and the parent. An instance pairs one reference with a classId. When the layout calls invoke
 * with a ConstrainScope, the when picks that id's block and applies its links, sizes and
 * visibility. Ids 0 to 20 have their own branch, and every other value, negative included, falls
 * to the last one.
 */
package net.talladex.carrier.ui.main

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

// Constraint blocks of the music player layout; classId picks the block.
class MusicPlayerLambda3(reference: ConstrainedLayoutReference, classId: Int) : (ConstrainScope) -> Unit {
    /**
     * Both fields are written only in init and read only by invoke, so an instance applies the
     * same block on every call.
     */
    private var classId: Int
    private var reference: ConstrainedLayoutReference

    init {
        this.classId = classId
        this.reference = reference
    }

    public override fun invoke(constrain: ConstrainScope) {
        when (classId) {
            // A 28dp square, centred vertically on the reference and placed 36dp before its start
            // edge; branch 8 is its mirror on the end side.
            0 -> {
                constrain.top.linkTo(reference.top)
                constrain.bottom.linkTo(reference.bottom)
                constrain.end.linkTo(reference.start, 36.dp)
                constrain.width = Dimension.value(28.dp)
                constrain.height = Dimension.value(28.dp)
                constrain.visibility = Visibility.Visible
            }

            // Centred under the reference with an 8dp gap but hidden; branch 13 has the same links
            // and makes the view visible instead.
            1 -> {
                constrain.visibility = Visibility.Gone
                constrain.top.linkTo(reference.bottom, 8.dp)
                constrain.start.linkTo(reference.start)
                constrain.end.linkTo(reference.end)
            }

            // Same as branch 1 plus a 16dp link to the parent bottom, and hidden. Branch 3 repeats
            // these links but leaves visibility unset.
            2 -> {
                constrain.visibility = Visibility.Gone
                constrain.top.linkTo(reference.bottom, 8.dp)
                constrain.start.linkTo(reference.start)
                constrain.end.linkTo(reference.end)
                constrain.bottom.linkTo(constrain.parent.bottom, 16.dp)
            }

            3 -> {
                constrain.top.linkTo(reference.bottom, 8.dp)
                constrain.start.linkTo(reference.start)
                constrain.end.linkTo(reference.end)
                constrain.bottom.linkTo(constrain.parent.bottom, 16.dp)
            }

            // A vertical link between the reference bottom and the parent bottom with bias 1.0
            // pushes the view down to the parent bottom. Horizontally it sits 16dp in from the
            // parent end.
            4 -> {
                constrain.linkTo(reference.bottom, constrain.parent.bottom, bias = 1.0f)
                constrain.end.linkTo(constrain.parent.end, 16.dp)
            }

            // Branches 5 and 6 are identical: a hidden 28dp square centred over the reference on
            // both axes.
            5 -> {
                constrain.top.linkTo(reference.top)
                constrain.bottom.linkTo(reference.bottom)
                constrain.start.linkTo(reference.start)
                constrain.end.linkTo(reference.end)
                constrain.width = Dimension.value(28.dp)
                constrain.height = Dimension.value(28.dp)
                constrain.visibility = Visibility.Gone
            }

            6 -> {
                constrain.top.linkTo(reference.top)
                constrain.bottom.linkTo(reference.bottom)
                constrain.start.linkTo(reference.start)
                constrain.end.linkTo(reference.end)
                constrain.width = Dimension.value(28.dp)
                constrain.height = Dimension.value(28.dp)
                constrain.visibility = Visibility.Gone
            }

            // A 40dp square centred vertically on the reference, 24dp in from the parent end.
            7 -> {
                constrain.top.linkTo(reference.top)
                constrain.bottom.linkTo(reference.bottom)
                constrain.end.linkTo(constrain.parent.end, 24.dp)
                constrain.width = Dimension.value(40.dp)
                constrain.height = Dimension.value(40.dp)
            }

            8 -> {
                constrain.top.linkTo(reference.top)
                constrain.bottom.linkTo(reference.bottom)
                constrain.start.linkTo(reference.end, 36.dp)
                constrain.width = Dimension.value(28.dp)
                constrain.height = Dimension.value(28.dp)
                constrain.visibility = Visibility.Visible
            }

            // Width fills the parent minus 40dp per side, and the 1:1 ratio makes height equal to
            // it. For example, a 360dp parent gives a 280dp by 280dp square, 32dp under the
            // reference.
            9 -> {
                constrain.top.linkTo(reference.bottom, 32.dp)
                constrain.start.linkTo(constrain.parent.start, 40.dp)
                constrain.end.linkTo(constrain.parent.end, 40.dp)
                constrain.width = Dimension.fillToConstraints
                constrain.height = Dimension.ratio("1:1")
            }

            // Width stretches across the reference's start and end, 24dp below it; height is left
            // unset.
            10 -> {
                constrain.top.linkTo(reference.bottom, 24.dp)
                constrain.start.linkTo(reference.start)
                constrain.end.linkTo(reference.end)
                constrain.width = Dimension.fillToConstraints
            }

            // A 56dp square centred horizontally in the parent, 40dp under the reference.
            11 -> {
                constrain.top.linkTo(reference.bottom, 40.dp)
                constrain.end.linkTo(constrain.parent.end)
                constrain.start.linkTo(constrain.parent.start)
                constrain.width = Dimension.value(56.dp)
                constrain.height = Dimension.value(56.dp)
            }

            // Fills the whole parent width and, vertically, the space from the parent top down to
            // the reference top.
            12 -> {
                constrain.start.linkTo(constrain.parent.start)
                constrain.end.linkTo(constrain.parent.end)
                constrain.top.linkTo(constrain.parent.top)
                constrain.bottom.linkTo(reference.top)
                constrain.height = Dimension.fillToConstraints
            }

            13 -> {
                constrain.top.linkTo(reference.bottom, 8.dp)
                constrain.start.linkTo(reference.start)
                constrain.end.linkTo(reference.end)
                constrain.visibility = Visibility.Visible
            }

            // Branches 14 and 19 match, as do 15 and 20. The view sits 12dp or 8dp above the
            // reference, with width equal to the parent minus 24dp per side, so a 360dp parent
            // gives 312dp.
            14 -> {
                constrain.bottom.linkTo(reference.top, 12.dp)
                constrain.start.linkTo(constrain.parent.start, 24.dp)
                constrain.end.linkTo(constrain.parent.end, 24.dp)
                constrain.width = Dimension.fillToConstraints
            }

            15 -> {
                constrain.bottom.linkTo(reference.top, 8.dp)
                constrain.start.linkTo(constrain.parent.start, 24.dp)
                constrain.end.linkTo(constrain.parent.end, 24.dp)
                constrain.width = Dimension.fillToConstraints
            }

            // Centred between the parent top and the reference top, with height filling that gap
            // up to 150dp. With 200dp of room it is 150dp tall and centred, while width wraps its
            // content.
            16 -> {
                constrain.top.linkTo(constrain.parent.top)
                constrain.start.linkTo(constrain.parent.start)
                constrain.end.linkTo(constrain.parent.end)
                constrain.bottom.linkTo(reference.top)
                constrain.width = Dimension.wrapContent
                constrain.height = Dimension.fillToConstraints.atMost(150.dp)
            }

            // Sits between the reference bottom and the parent bottom, with width spanning the
            // reference up to 121dp. A 200dp-wide reference therefore yields a 121dp view centred
            // under it.
            17 -> {
                constrain.top.linkTo(reference.bottom)
                constrain.start.linkTo(reference.start)
                constrain.end.linkTo(reference.end)
                constrain.bottom.linkTo(constrain.parent.bottom)
                constrain.width = Dimension.fillToConstraints.atMost(121.dp)
                constrain.height = Dimension.wrapContent
            }

            // Bottom-aligned with the reference, centred across it, and hidden.
            18 -> {
                constrain.bottom.linkTo(reference.bottom)
                constrain.start.linkTo(reference.start)
                constrain.end.linkTo(reference.end)
                constrain.visibility = Visibility.Gone
            }

            19 -> {
                constrain.bottom.linkTo(reference.top, 12.dp)
                constrain.start.linkTo(constrain.parent.start, 24.dp)
                constrain.end.linkTo(constrain.parent.end, 24.dp)
                constrain.width = Dimension.fillToConstraints
            }

            20 -> {
                constrain.bottom.linkTo(reference.top, 8.dp)
                constrain.start.linkTo(constrain.parent.start, 24.dp)
                constrain.end.linkTo(constrain.parent.end, 24.dp)
                constrain.width = Dimension.fillToConstraints
            }

            else -> {
                // Every classId not matched above lands here. The view sits 16dp right of the
                // reference and 16dp below its top, with width reaching to the parent end but
                // capped at 121dp.
                constrain.top.linkTo(reference.top, 16.dp)
                constrain.start.linkTo(reference.end, 16.dp)
                constrain.end.linkTo(constrain.parent.end)
                constrain.width = Dimension.fillToConstraints.atMost(121.dp)
                constrain.height = Dimension.wrapContent
            }
        }
    }
}
