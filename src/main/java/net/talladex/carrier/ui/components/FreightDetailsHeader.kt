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
 * A coloured header over a load: its title (the subtitle while [showDetails] is off), and the
 * route, origin city and province, a dashed line into the arrow, destination city and province;
 * the icon button runs [onClick].
 */
@Composable
fun FreightDetailsHeader(
    originCity: String,
    originProvince: String,
    destinationCity: String,
    destinationProvince: String,
    title: String,
    subtitle: String,
    color: Color,
    showDetails: Boolean,
    icon: Painter,
    modifier: Modifier,
    elevation: Dp = 0.dp,
    onClick: () -> Unit
) {
    val content = colorResource(R.color.neutral0)
    Column(modifier.fillMaxWidth().background(color).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick, Modifier.testTag("closeButton")) { Icon(icon, null, tint = content) }
            Text(if (showDetails) title else subtitle, Modifier.testTag("headerText"), content, style = textStyle16Medium)
        }
        Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column {
                Text(originCity, Modifier.testTag("originCityText"), content, style = textStyle14Medium)
                Text(originProvince, Modifier.testTag("originProvinceText"), content, style = textStyle12Normal)
            }
            Canvas(Modifier.weight(1f).height(2.dp).padding(horizontal = 8.dp), onDraw = FreightDetailsHeaderCanvasLambda(content, PathEffect.dashPathEffect(floatArrayOf(4f, 4f))))
            Icon(icon, null, Modifier.size(16.dp).testTag("arrowImage"), content)
            Column(Modifier.padding(start = 8.dp)) {
                Text(destinationCity, Modifier.testTag("destinationCityText"), content, style = textStyle14Medium)
                Text(destinationProvince, Modifier.testTag("destinationProvinceText"), content, style = textStyle12Normal)
            }
        }
    }
}
