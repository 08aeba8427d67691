/*
 * Emits the freight header's children into a MotionLayout and tags each one with the string
 * layoutId that the start and end constraint sets refer to. Everything follows one progress value:
 * the close icon fades in, the header text changes from the collapsed string to the expanded one,
 * and the header and destination-city fonts shrink. The header text and destination city report
 * their measured sizes into two MutableState holders owned by the caller. The caller uses those
 * sizes to decide whether the two fit on one line.
 */
package net.talladex.carrier.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.MotionLayoutScope
import kotlin.math.max
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.fontFamily
import net.talladex.carrier.ui.theme.textStyle12Medium

internal class FreightDetailsHeaderMotionLambda(
    private val shouldShowCloseButton: Boolean,
    private val onCloseButtonClick: () -> Unit,
    private val progress: Float,
    private val originCity: String,
    private val originProvince: String,
    private val destinationCity: String,
    private val destinationProvince: String,
    private val closeButtonPainter: Painter,
    private val collapsedHeaderText: String,
    private val expandedHeaderText: String,
    private val text1Size: MutableState<IntSize>,
    private val text2Size: MutableState<IntSize>
) : @Composable MotionLayoutScope.() -> Unit {
    @Composable
    override fun invoke(scope: MotionLayoutScope) {
        // When the flag is false, nothing with the closeButton id is placed. The icon's alpha
        // equals progress, so it is invisible at 0 and opaque at 1.
        if (shouldShowCloseButton)
            IconButton(
                onClick = onCloseButtonClick,
                modifier = Modifier
                    .layoutId("closeButton")
                    .testTag("closeButton")
            ) {
                Icon(
                    painter = closeButtonPainter,
                    contentDescription = null,
                    modifier = Modifier.alpha(progress),
                    tint = colorResource(id = R.color.neutral0)
                )
            }

        // switches the header text character by character as the progress grows
        val headerText = remember(progress) {
            // At or beyond either end of 0..1 the matching string is used whole; in between, each
            // position takes its character from one string or the other.
            if (progress <= 0f) {
                collapsedHeaderText
            } else if (progress >= 1f) {
                expandedHeaderText
            } else {
                val stageColArray = collapsedHeaderText.toCharArray()
                val expandedColArray = expandedHeaderText.toCharArray()
                val maxArraySize = max(stageColArray.size, expandedColArray.size)
                buildString {
                    for (i in 0 until maxArraySize) {
                        // Position i switches once progress exceeds (i + 1) / maxArraySize.
                        // Example: collapsed "AB", expanded "WXYZ", progress 0.6. The thresholds
                        // are 0.25, 0.5, 0.75 and 1.0, so positions 0 and 1 take W and X.
                        // Positions 2 and 3 fall back to the collapsed string, which has no
                        // characters there, giving "WX". The last position never switches below 1.
                        if (progress > (i + 1f).div(maxArraySize)) {
                            expandedColArray.getOrNull(i)?.let { char -> append(char) }
                        } else {
                            stageColArray.getOrNull(i)?.let { char -> append(char) }
                        }
                    }
                }
            }
        }

        // Weight and size follow 1 - progress: progress 0 gives weight 500 at 16sp, 0.5 gives 450
        // at 14sp, and 1 gives 400 at 12sp. The max with 0 holds them at 400 and 12sp past 1. The
        // text's laid-out size goes into text1Size on each positioning pass.
        Text(
            text = headerText,
            color = colorResource(id = R.color.neutral0),
            style = TextStyle(
                fontWeight = FontWeight((max(1 - progress, 0f) * 100 + 400).toInt()),
                fontSize = (max(1 - progress, 0f) * 4 + 12).sp,
                fontFamily = fontFamily
            ),
            modifier = Modifier
                .onGloballyPositioned { layoutCoordinates ->
                    text1Size.value = layoutCoordinates.size
                }
                .layoutId("headerText")
                .testTag("headerText")
        )

        // The 96dp width matches the truck width kept free in the caller's fit calculation, so
        // changing one means changing the other.
        Image(
            painter = painterResource(id = R.drawable.img_new_landing),
            contentDescription = null,
            modifier = Modifier
                .width(96.dp)
                .height(40.dp)
                .layoutId("truckImage")
                .testTag("truckImage")
        )

        // Arrow row: a dashed line takes all the width the row has left (weight 1f) and is
        // followed by a 16dp arrow icon; the whole row is positioned as one widget.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .layoutId("arrowImage")
                .testTag("arrowImage")
        ) {
            // Dashes of 4px with 4px gaps, starting at no offset.
            val pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(4f, 4f),
                phase = 0f
            )
            val neutral0 = colorResource(id = R.color.neutral0)
            Canvas(
                modifier = Modifier
                    .height(2.dp)
                    .weight(1f),
                onDraw = remember(neutral0, pathEffect) { FreightDetailsHeaderCanvasLambda(neutral0, pathEffect) }
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_keyboard_arrow_left_24_2),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp, 16.dp),
                tint = colorResource(id = R.color.neutral0)
            )
        }

        Icon(
            painter = painterResource(id = R.drawable.ic_origin_new),
            contentDescription = null,
            modifier = Modifier
                .layoutId("originIcon"),
            tint = colorResource(id = R.color.neutral0)
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_destination),
            contentDescription = null,
            modifier = Modifier
                .layoutId("destinationIcon"),
            tint = colorResource(id = R.color.neutral0)
        )

        // The origin texts each keep at least 128dp of width and stay on a single line.
        Text(
            text = originCity,
            style = textStyle12Medium,
            color = colorResource(id = R.color.neutral0),
            textAlign = TextAlign.Center,
            maxLines = 1,
            modifier = Modifier
                .defaultMinSize(minWidth = 128.dp)
                .layoutId("originCityText")
                .testTag("originCityText")
        )

        Text(
            text = originProvince,
            style = textStyle12Medium,
            color = colorResource(id = R.color.neutral0),
            textAlign = TextAlign.Center,
            maxLines = 1,
            modifier = Modifier
                .defaultMinSize(minWidth = 128.dp)
                .layoutId("originProvinceText")
                .testTag("originProvinceText")
        )

        // Uses the same progress-based font as the header text, and long names are cut with an
        // ellipsis. Its size goes into text2Size for the fit check.
        Text(
            text = destinationCity,
            style = TextStyle(
                fontWeight = FontWeight((max(1 - progress, 0f) * 100 + 400).toInt()),
                fontSize = (max(1 - progress, 0f) * 4 + 12).sp,
                fontFamily = fontFamily
            ),
            color = colorResource(id = R.color.neutral0),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = (
                if (progress == 1f) {
                    // The 128dp minimum applies only at progress exactly 1, so while animating the
                    // width follows the text alone.
                    Modifier
                        .defaultMinSize(minWidth = 128.dp)
                } else {
                    Modifier
                }
                )
                .onGloballyPositioned { layoutCoordinates ->
                    text2Size.value = layoutCoordinates.size
                }
                .layoutId("destinationCityText")
                .testTag("destinationCityText")

        )

        // Same single-line, 128dp-minimum style as the origin texts.
        Text(
            text = destinationProvince,
            style = textStyle12Medium,
            color = colorResource(id = R.color.neutral0),
            textAlign = TextAlign.Center,
            maxLines = 1,
            modifier = Modifier
                .defaultMinSize(minWidth = 128.dp)
                .layoutId("destinationProvinceText")
                .testTag("destinationProvinceText")
        )

    }

}
