/*
 * Draws the coloured header of a freight's detail screen: a row with the icon button and a label,
 * then the route from origin to destination. Every text, icon and the dashed line use the neutral0
 * resource colour, drawn over the caller's backgroundColor. The same rightIcon painter serves both
 * as the button icon and, at 16dp, as the arrow at the end of the route line.
 */
package net.talladex.carrier.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle12Normal
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * A coloured header over a load: its label (the second one unless [isDispatcherCall]), and the
 * route, origin city and province, a dashed line into the arrow, destination city and province;
 * the icon button runs [onBackClick].
 */
@Composable
fun FreightDetailsHeader(
    origin: String,
    originProvinceName: String,
    dest: String,
    destProvinceName: String,
    originLabel: String,
    destLabel: String,
    backgroundColor: Color,
    isDispatcherCall: Boolean,
    rightIcon: Painter,
    modifier: Modifier,
    elevation: Dp = 0.dp,
    onBackClick: () -> Unit
) {
    // Read once so all content shares one colour. It is also handed to the canvas lambda, which
    // draws the dashed line in it.
    val content = colorResource(R.color.neutral0)
    Column(modifier.fillMaxWidth().background(backgroundColor).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onBackClick, Modifier.testTag("closeButton")) { Icon(rightIcon, null, tint = content) }
            // A dispatcher call shows originLabel and every other call shows destLabel; the label
            // not chosen is not drawn.
            Text(if (isDispatcherCall) originLabel else destLabel, Modifier.testTag("headerText"), content, style = textStyle16Medium)
        }
        Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column {
                Text(origin, Modifier.testTag("originCityText"), content, style = textStyle14Medium)
                Text(originProvinceName, Modifier.testTag("originProvinceText"), content, style = textStyle12Normal)
            }
            // weight(1f) stretches the line over the space between the two city columns. The dash
            // intervals of 4 on and 4 off are canvas pixels, not dp, so the dashes look finer on
            // denser screens.
            Canvas(Modifier.weight(1f).height(2.dp).padding(horizontal = 8.dp), onDraw = FreightDetailsHeaderCanvasLambda(content, PathEffect.dashPathEffect(floatArrayOf(4f, 4f))))
            Icon(rightIcon, null, Modifier.size(16.dp).testTag("arrowImage"), content)
            Column(Modifier.padding(start = 8.dp)) {
                Text(dest, Modifier.testTag("destinationCityText"), content, style = textStyle14Medium)
                Text(destProvinceName, Modifier.testTag("destinationProvinceText"), content, style = textStyle12Normal)
            }
        }
    }
}
