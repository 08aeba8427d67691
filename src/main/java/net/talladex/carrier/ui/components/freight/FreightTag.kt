/*
 * Composes parts of a freight card: a header with the posted time and a report button, a route and
 * pricing block, and coloured tag labels. FreightRouteAndPricingInfo matches each tag to its
 * config by id and hands both to FreightTag, which parses the config's hex colours with
 * toColorOrNull and falls back to neutral theme colours. All text colours come from colour
 * resources, and test tags mark each part for UI tests.
 */
package net.talladex.carrier.ui.components.freight

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.PriceUnit
import net.talladex.carrier.domain.model.FreightTag
import net.talladex.carrier.domain.model.TagConfig
import net.talladex.carrier.ui.theme.textStyle12Bold
import net.talladex.carrier.ui.theme.textStyle12Normal
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle18Bold
import net.talladex.carrier.ui.theme.textStyle18Normal
import java.util.Locale

/**
 * The card's top row: when the load was posted, and the abuse report button for a load the driver
 * has contacted.
 */
@Composable
fun FreightCardHeader(
    isFeatured: Boolean,
    onReportClick: () -> Unit,
    modifier: Modifier,
    isUrgent: Boolean,
    timeText: String
) {
    Row(modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The time text shows only for urgent loads.
        if (isUrgent) {
            Text(timeText, Modifier.weight(1f).testTag("timeText"), colorResource(R.color.neutral80), style = textStyle12Normal)
        } else {
            // An empty weighted Row takes the time text's place so the report button stays at the
            // row's end.
            Row(Modifier.weight(1f)) {}
        }
        // The report button depends only on isFeatured.
        if (isFeatured) {
            TextButton(onReportClick, Modifier.testTag("abuseReportButton"), content = ComposableSingletonsFreightCardHeaderKt.lambda_1)
        }
    }
}

/**
 * Route (origin and destination city and province, distance) and the price row with its unit, the
 * freight's tags and the price comparison.
 */
@Composable
fun FreightRouteAndPricingInfo(
    originCity: String,
    originProvince: String,
    destinationCity: String,
    destinationProvince: String,
    shouldShowCityTextsSingleLine: Boolean,
    price: Int,
    isPriceAdaptive: Boolean,
    isFreeTonnage: Boolean,
    shouldShowPriceUnit: Boolean,
    priceUnit: PriceUnit,
    distance: Int,
    tags: List<FreightTag>,
    tagConfigs: List<TagConfig>,
    showPriceComparison: Boolean,
    priceComparison: Float,
    isPriceComparisonEnabled: Boolean,
    priceComparisonTooltip: String,
    isBeta: Boolean,
    isCompact: Boolean,
    footerText: String,
    horizontalPadding: Dp,
    modifier: Modifier
) {
    // Single-line mode caps each city and province text at one line, otherwise two; longer text is
    // clipped, Text's default overflow.
    val maxLines = if (shouldShowCityTextsSingleLine) 1 else 2
    Column(modifier.padding(horizontal = horizontalPadding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.testTag("priceRow"), verticalAlignment = Alignment.CenterVertically) {
            if (isFreeTonnage) {
                Text(stringResource(R.string.per_ton), Modifier.testTag("perTonText"), colorResource(R.color.neutral80), style = textStyle18Normal)
            }
            // An adaptive price shows a localized word instead of a number. Otherwise grouping in
            // Locale.US always yields commas, each then swapped for U+066C, the Arabic thousands
            // separator: 1500000 becomes 1,500,000, then 1٬500٬000.
            val priceString = if (isPriceAdaptive) stringResource(R.string.adaptive) else "%,d".format(Locale.US, price).replace(',', '\u066c')
            Text(priceString, Modifier.padding(start = 4.dp).testTag("priceValueText"), colorResource(R.color.neutral80), style = textStyle18Bold)
            if (shouldShowPriceUnit) {
                Text(priceUnit.value.asString(), Modifier.padding(start = 4.dp).testTag("priceUnitText"), colorResource(R.color.neutral80), style = textStyle18Normal)
            }
        }
        // A route graphic: origin icon, a dashed line filling the width between the icons, an
        // arrowhead and the destination pin.
        Row(Modifier.fillMaxWidth().testTag("arrowImage"), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.ic_gps), null, Modifier.size(16.dp), colorResource(R.color.neutral80))
            val dashColor = colorResource(R.color.neutral80)
            Canvas(Modifier.weight(1f).height(2.dp)) {
                // The line runs through the 2dp canvas's vertical middle with 4px dashes and 4px
                // gaps, since the draw scope works in pixels.
                drawLine(dashColor, Offset(0f, size.height / 2), Offset(size.width, size.height / 2), pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 4f)))
            }
            // The arrowhead reuses dashColor, the same neutral80 as the other icons.
            Icon(painterResource(R.drawable.arrow_left), null, Modifier.size(12.dp), dashColor)
            Icon(painterResource(R.drawable.ic_location_filled), null, Modifier.size(16.dp), colorResource(R.color.neutral80))
        }
        // The origin and destination columns split the width equally, with the distance between
        // them at its own width; Top alignment keeps the city lines level when one side wraps to
        // two lines.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            Column(Modifier.weight(1f)) {
                Text(originCity, Modifier.testTag("originCityText"), colorResource(R.color.neutral100), maxLines = maxLines, style = textStyle14Medium)
                Text(originProvince, Modifier.testTag("originProvinceText"), colorResource(R.color.neutral80), maxLines = maxLines, style = textStyle12Normal)
            }
            // A distance of zero or less hides the text.
            if (distance > 0) {
                Text(stringResource(R.string.distance_formatted_en, distance), Modifier.testTag("distanceText"), colorResource(R.color.neutral100), style = textStyle14Normal)
            }
            // Destination texts align to the column's end, mirroring the origin column.
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.End) {
                Text(destinationCity, Modifier.testTag("destinationCityText"), colorResource(R.color.neutral100), maxLines = maxLines, style = textStyle14Medium)
                Text(destinationProvince, Modifier.testTag("destinationProvinceText"), colorResource(R.color.neutral80), maxLines = maxLines, style = textStyle12Normal)
            }
        }
        if (tags.isNotEmpty()) {
            // FlowRow wraps tags onto new lines when they overflow, 8dp apart horizontally.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each tag takes the first config with its id, or null when none matches, leaving
                // FreightTag to use neutral colours.
                tags.forEach { tag -> FreightTag(tag, tagConfigs.firstOrNull { it.id == tag.id }, Modifier.testTag("freightTag")) }
            }
        }
        if (showPriceComparison) {
            // A non-empty tooltip is shown as is; otherwise the ratio becomes a whole percent,
            // truncated toward zero: 0.257 gives 25.7, then 25, then "25%".
            Text(priceComparisonTooltip.ifEmpty { "%d%%".format((priceComparison * 100).toInt()) }, Modifier.testTag("priceComparisonText"),
                colorResource(R.color.neutral80), style = textStyle12Normal)
        }
    }
}

/**
 * A freight tag in the colours its config gives (the app's neutral colours when none is known).
 */
@Composable
fun FreightTag(tag: FreightTag, config: TagConfig?, modifier: Modifier) {
    // Each colour falls back on its own: a config with a valid background but a bad text colour
    // keeps that background and uses neutral100 for the text.
    val containerColor = config?.backgroundColor?.toColorOrNull() ?: colorResource(R.color.neutral20)
    val contentColor = config?.textColor?.toColorOrNull() ?: colorResource(R.color.neutral100)
    // Background comes before padding in the chain, so the rounded 4dp fill covers the padded
    // area.
    Text(tag.text, modifier.background(containerColor, RoundedCornerShape(4.dp)).padding(horizontal = 8.dp, vertical = 2.dp),
        contentColor, style = textStyle12Bold)
}

/** The colour this "#RRGGBB" / "#AARRGGBB" text names, or null when it names none. */
internal fun String.toColorOrNull(): Color? = runCatching { Color(android.graphics.Color.parseColor(this)) }.getOrNull()
