/*
 * Builds a ConstraintLayout constraint set for the freight header that places ten widgets by
 * string id. The ids must match the layoutId values on the composables placed into the layout, or
 * the constraints find nothing to apply to. The single flag switches the header text and
 * destination city between stacked and side-by-side placement. originCityText is hidden here, so
 * every link that targets it falls back to its gone margin.
 */
package net.talladex.carrier.ui.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Visibility

internal class FreightDetailsHeaderConstraints(private val showDetails: Boolean) : (ConstraintSetScope) -> Unit {
    override fun invoke(constraintSetScope: ConstraintSetScope) {
        with(constraintSetScope) {
            val (closeButton, headerText, truckImage, arrowImage, originIcon, destinationIcon, originCityText, originProvinceText, destinationCityText, destinationProvinceText) = createRefsFor(
                "closeButton", "headerText", "truckImage", "arrowImage", "originIcon", "destinationIcon", "originCityText", "originProvinceText", "destinationCityText", "destinationProvinceText"
            )

            constrain(closeButton, {
                start.linkTo(parent.start, margin = 8.dp)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            })
            constrain(headerText, {
                // when the header doesn't fit next to the destination city it goes above it
                if (showDetails) {
                    // Stacked case: the header's bottom sits 8dp above the destination city's top,
                    // and the city itself hangs below the truck image.
                    bottom.linkTo(destinationCityText.top, margin = 8.dp)
                    start.linkTo(parent.start, margin = 8.dp)
                } else {
                    bottom.linkTo(parent.bottom, margin = 8.dp)
                    start.linkTo(parent.start, margin = 8.dp)
                }
            })
            constrain(truckImage, {
                // truckImage gets only a horizontal constraint here; the 3dp gone margin replaces
                // the 4dp margin when closeButton is gone.
                start.linkTo(closeButton.end, margin = 4.dp, goneMargin = 3.dp)
            })
            constrain(arrowImage, {
                top.linkTo(destinationIcon.top, margin = 4.dp, goneMargin = 8.dp)
                bottom.linkTo(originIcon.bottom, margin = 4.dp, goneMargin = 8.dp)
            })
            constrain(originIcon, {
                start.linkTo(arrowImage.end, margin = 5.dp, goneMargin = 8.dp)
                bottom.linkTo(originCityText.bottom, margin = 6.dp, goneMargin = 8.dp)
            })
            constrain(destinationIcon, {
                end.linkTo(destinationCityText.start, margin = 6.dp, goneMargin = 8.dp)
                start.linkTo(truckImage.end, margin = 6.dp, goneMargin = 3.dp)
            })
            constrain(originCityText, {
                // Because this text is Gone, originIcon's bottom uses its 8dp gone margin instead
                // of 6dp, and originProvinceText starts 16dp from it instead of 1dp.
                visibility = Visibility.Gone
                top.linkTo(arrowImage.bottom, margin = 8.dp)
                start.linkTo(parent.start, margin = 16.dp)
            })
            constrain(originProvinceText, {
                start.linkTo(originCityText.end, margin = 1.dp, goneMargin = 16.dp)
                bottom.linkTo(originCityText.bottom, margin = 0.dp)
            })
            constrain(destinationCityText, {
                end.linkTo(parent.end, margin = 16.dp)
                if (showDetails) {
                    top.linkTo(truckImage.bottom, margin = 8.dp)
                } else {
                    // Side-by-side case: linking both top and bottom to the header centers the
                    // city vertically on the header's line.
                    top.linkTo(headerText.top)
                    bottom.linkTo(headerText.bottom)
                }
            })
            constrain(destinationProvinceText, {
                start.linkTo(destinationCityText.end, margin = 2.dp, goneMargin = 16.dp)
                bottom.linkTo(destinationCityText.bottom, margin = 0.dp)
            })
        }
    }

}
