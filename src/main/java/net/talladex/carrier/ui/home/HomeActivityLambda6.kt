/*
 * Renders one of thirteen text layouts, all built around `$text`, with the branch picked by the
 * `$inputs` number fixed at construction. Calling invoke passes the receiver, composer and change
 * flags straight to the stored composable lambda, so it must be called from inside a composition.
 * Only branch 3 reads the receiver: it treats it as a TooltipScope and draws a rich tooltip
 * balloon. The other branches ignore the receiver and emit plain Text or a title row, and several
 * of them add test tags.
 */
package net.talladex.carrier.ui.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.ui.theme.textStyle18Medium

@OptIn(ExperimentalMaterial3Api::class)
internal class HomeActivityLambda6(private val `$text`: String, private val `$inputs`: Int) :
    Function3<Any?, Composer, Int, Unit> {

    /**
     * `$inputs` never changes, so an instance always draws the same layout. Any value outside 0 to
     * 11, negatives included, falls through to the title row in the else branch.
     */
    private val content: @Composable (Any?) -> Unit = { receiver ->
        when (`$inputs`) {
            0 -> {
                Text(`$text`, Modifier.padding(horizontal = 8.dp, vertical = 4.dp))
            }
            1 -> {
                Text(`$text`, color = colorResource(R.color.primary), style = textStyle18Medium)
            }
            2 -> {
                Text(
                    `$text`,
                    Modifier.testTag("valueText"),
                    color = colorResource(R.color.neutral100),
                    style = textStyle16Medium
                )
            }
            3 -> {
                // The cast throws ClassCastException unless this instance is invoked with a
                // TooltipScope receiver. That is needed because RichTooltip can only be called
                // inside that scope.
                with(receiver as TooltipScope) {
                    RichTooltip(
                        modifier = Modifier.testTag("tooltipBalloon"),
                        caretShape = TooltipDefaults.caretShape(DpSize(16.dp, 8.dp)),
                        shape = RoundedCornerShape(8.dp),
                        colors = TooltipDefaults.richTooltipColors(containerColor = colorResource(R.color.neutral0)),
                        tonalElevation = 16.dp,
                        shadowElevation = 8.dp,
                        text = { Text(`$text`) }
                    )
                }
            }
            4 -> {
                Text(`$text`, style = textStyle14Medium)
            }
            5 -> {
                Text(`$text`, Modifier.testTag("valueText"), style = textStyle16Medium)
            }
            6 -> {
                // Falls back to the "close" label when no text is given
                val label = if (`$text`.isEmpty()) stringResource(R.string.close) else `$text`
                // For example, an empty `$text` shows the close string instead. The "valueText"
                // tag is shared with branches 2, 5 and 7, so tests can find the value text the
                // same way whichever layout is drawn.
                Text(label, Modifier.testTag("valueText"), style = textStyle16Medium)
            }
            7 -> {
                Text(
                    `$text`,
                    Modifier.testTag("valueText"),
                    color = colorResource(R.color.neutral100),
                    style = textStyle14Medium
                )
            }
            8 -> {
                Text(`$text`, style = textStyle14Medium)
            }
            9 -> {
                Text(`$text`, style = textStyle16Medium)
            }
            10 -> {
                Text(
                    `$text`,
                    Modifier.padding(horizontal = 8.dp).testTag("text"),
                    color = colorResource(R.color.neutral0),
                    style = textStyle12Medium
                )
            }
            11 -> {
                // Long text is cut to one line and ends with an ellipsis, so the row height stays
                // fixed.
                Text(`$text`, overflow = TextOverflow.Ellipsis, maxLines = 1, style = textStyle14Medium)
            }
            else -> {
                // The title gets weight(1f), so it fills whatever width is left after the "view"
                // label and the 24dp chevron. That pushes those two to the end edge, and a long
                // title shrinks instead of pushing them off screen.
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        `$text`,
                        Modifier.weight(1f).testTag("titleText"),
                        color = colorResource(R.color.neutral0),
                        style = textStyle14Medium
                    )
                    Text(
                        stringResource(R.string.view),
                        Modifier.padding(start = 8.dp),
                        color = colorResource(R.color.neutral0),
                        style = textStyle14Normal
                    )
                    // Mirrors the chevron for left-to-right layouts
                    val scaleX = if (LocalLayoutDirection.current == LayoutDirection.Rtl) 1f else -1f
                    // The icon is decorative, so its content description is null. Worked example:
                    // in a left-to-right layout scaleX is -1, so the left-pointing drawable is
                    // flipped to point right. In a right-to-left layout scaleX is 1, so it stays
                    // pointing left. Either way the chevron points toward the end side.
                    Icon(
                        painterResource(R.drawable.ic_chevron_left_medium),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).scale(scaleX, 1f),
                        tint = colorResource(R.color.neutral0)
                    )
                }
            }
        }
    }

    /**
     * The receiver is forwarded unchanged. Only instances built with `$inputs` 3 require it to be
     * a TooltipScope.
     */
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        // Runs the composable content with the caller's composer and change flags
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Composer, Int) -> Unit)(p1, p2, p3)
    }
}
