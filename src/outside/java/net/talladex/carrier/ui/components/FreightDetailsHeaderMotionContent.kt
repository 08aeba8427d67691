/*
 * Lays out the freight header as a MotionLayout that blends a collapsed arrangement at progress 0
 * with an expanded one at progress 1. The measured widths of the header text and destination city
 * flow back from FreightDetailsHeaderMotionLambda through two shared MutableState holders. Those
 * widths decide isMultiLine, which selects the FreightDetailsHeaderConstraints used as the start
 * set. The expanded end set is declared inline here. The content lambda's composables are matched
 * to both sets by their string layout ids.
 */
package net.talladex.carrier.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.MotionLayout

internal class FreightDetailsHeaderMotionContent(
    private val shouldShowDetails: Boolean,
    private val progress: Float,
    private val shouldShowCloseButton: Boolean,
    private val onCloseButtonClick: () -> Unit,
    private val originCity: String,
    private val originProvince: String,
    private val destinationCity: String,
    private val destinationProvince: String,
    private val closeButtonPainter: Painter,
    private val collapsedHeaderText: String,
    private val expandedHeaderText: String
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        val density = LocalDensity.current

        // The screen width is converted to pixels so it can be compared with the measured IntSize
        // widths, which are in pixels.
        val screenWidthPx = with(density) { screenWidth.toPx() }


        val truckImageWidth = 96.dp
        val spacing = 8.dp

        val padding = 16.dp

        // This is the horizontal space kept free beside the two texts: 8 + 8 + 16 + 96 + 16 =
        // 144dp, or 432px at density 3. The 96dp matches the width given to the truck image.
        val maxWidthPx = with(density) {
            (spacing + spacing + padding + truckImageWidth + padding).toPx()
        }

        // The status bar inset applies only when details are shown, and the padding below scales
        // it by progress.
        val statusBarHeight = if (shouldShowDetails)
            WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
        else 0.dp

        // These start at zero and are written by onGloballyPositioned in the content lambda. Each
        // write changes the keys of isMultiLine, so it is recomputed.
        val text1Size = remember { mutableStateOf(IntSize.Zero) }
        val text2Size = remember { mutableStateOf(IntSize.Zero) }

        // true when the header text and the destination city don't fit next to each other
        val isMultiLine = remember(text1Size.value, text2Size.value) {
            // Example at density 2 with a 360dp screen: 720px minus 288px leaves 432px. A 250px
            // header plus a 200px city makes 450px, so isMultiLine is true.
            text1Size.value.width + text2Size.value.width > screenWidthPx - maxWidthPx
        }

        // Expanded arrangement: the close button and header share a row, and the truck image is
        // right-aligned below them. Below that, the origin and destination icons are joined by the
        // arrow row, each with its city and province stacked underneath. The set is not
        // remembered, so a new one is built on every recomposition.
        val endConstraintSet = ConstraintSet {
            val closeButton = createRefFor("closeButton")
            val headerText = createRefFor("headerText")
            val truckImage = createRefFor("truckImage")
            val arrowImage = createRefFor("arrowImage")
            val originIcon = createRefFor("originIcon")
            val destinationIcon = createRefFor("destinationIcon")
            val originCityText = createRefFor("originCityText")
            val originProvinceText = createRefFor("originProvinceText")
            val destinationCityText = createRefFor("destinationCityText")
            val destinationProvinceText = createRefFor("destinationProvinceText")

            constrain(closeButton) {
                start.linkTo(parent.start, 8.dp)
                top.linkTo(parent.top)
            }
            constrain(headerText) {
                top.linkTo(closeButton.top)
                bottom.linkTo(closeButton.bottom)
                start.linkTo(closeButton.end, 8.dp)
            }
            constrain(truckImage) {
                top.linkTo(closeButton.bottom, 8.dp)
                end.linkTo(parent.end, 16.dp)
            }
            constrain(originIcon) {
                top.linkTo(truckImage.bottom, 16.dp)
                start.linkTo(parent.start, 16.dp)
            }
            constrain(arrowImage) {
                top.linkTo(originIcon.top)
                bottom.linkTo(originIcon.bottom)
                start.linkTo(originIcon.end, 8.dp)
                end.linkTo(destinationIcon.start, 8.dp)
            }
            constrain(destinationIcon) {
                top.linkTo(originIcon.top)
                end.linkTo(parent.end, 16.dp)
            }
            constrain(originCityText) {
                top.linkTo(originIcon.bottom, 8.dp)
                start.linkTo(parent.start, 16.dp)
            }
            constrain(originProvinceText) {
                top.linkTo(originCityText.bottom, 4.dp)
                start.linkTo(originCityText.start)
            }
            constrain(destinationCityText) {
                top.linkTo(destinationIcon.bottom, 8.dp)
                end.linkTo(parent.end, 16.dp)
            }
            constrain(destinationProvinceText) {
                top.linkTo(destinationCityText.bottom, 4.dp)
                end.linkTo(destinationCityText.end)
                bottom.linkTo(parent.bottom, 16.dp)
            }
        }
        // Remembered per isMultiLine, so a new start set is created only when the fit result
        // flips.
        val startConstraintSet = ConstraintSet(remember(isMultiLine) { FreightDetailsHeaderConstraints(isMultiLine) })

        // Top padding grows with progress: a 24dp status bar at progress 0.5 gives 12dp. The same
        // progress goes to the content, so fonts, alpha and header text follow the layout
        // animation.
        MotionLayout(
            start = startConstraintSet,
            end = endConstraintSet,
            modifier = Modifier
                .padding(top = statusBarHeight * progress)
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag("motionLayout"),
            progress = progress,
            content = FreightDetailsHeaderMotionLambda(
                shouldShowCloseButton = shouldShowCloseButton,
                onCloseButtonClick = onCloseButtonClick,
                progress = progress,
                originCity = originCity,
                originProvince = originProvince,
                destinationCity = destinationCity,
                destinationProvince = destinationProvince,
                closeButtonPainter = closeButtonPainter,
                collapsedHeaderText = collapsedHeaderText,
                expandedHeaderText = expandedHeaderText,
                text1Size = text1Size,
                text2Size = text2Size
            )
        )
    }

}
