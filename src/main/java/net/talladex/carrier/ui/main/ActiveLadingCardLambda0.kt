/*
 * Renders a clickable card for an active lading: a white top panel shows the route and cargo, and
 * a bottom strip prompts the user to set the status. The top panel uses a ConstraintLayout split
 * by a vertical guideline at 70% of the width. The origin and destination texts sit left of it,
 * each with a small icon, and a thin bar joins the two icons. The cargo name sits right of the
 * guideline, and a "cargo" badge hangs from the top edge. mergeCityAndProvince formats both route
 * lines, so the origin and destination look the same. The whole card has one click target, the
 * caller's onClick.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle10Medium
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * Card of the active lading: route (origin, destination), cargo name
 * and a row to determine the status.
 */
@Composable
fun ActiveLadingCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    originCity: String,
    originProvince: String,
    destinationCity: String,
    destinationProvince: String,
    cargoName: String,
) {
    // The caller's modifier and onClick go only on the outer Card, so a tap anywhere, including
    // the bottom strip, fires the same callback. No inner element has its own click handler.
    Card(onClick = onClick, modifier = modifier) {
        Column {

            // ── Parte superiore ──
            Card(
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .padding(top = 2.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(R.color.neutral0)
                ),
            ) {
                ConstraintLayout(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Horizontal split point at 70% of the layout width; on a 360dp-wide layout it
                    // falls at 252dp. The route texts end 4dp before it and the cargo name starts
                    // 4dp after it.
                    val guidline = createGuidelineFromStart(0.7f)

                    // Seven references are destructured here, one for each composable below; each
                    // is bound through constrainAs.
                    val (
                        dottedLine,
                        originIcon,
                        destinationIcon,
                        originCityTextView,
                        destinationCityTextView,
                        cargoNameTextView,
                        cargoIcon
                    ) = createRefs()

                    Icon(
                        painter = painterResource(R.drawable.ic_circle),
                        contentDescription = null,
                        modifier = Modifier
                            .constrainAs(originIcon) {
                                // Linking both the top and bottom to the origin text centres the
                                // 10dp dot on that text's line, whatever the text height. It sits
                                // 20dp in from the start edge.
                                start.linkTo(parent.start, 20.dp)
                                top.linkTo(originCityTextView.top)
                                bottom.linkTo(originCityTextView.bottom)
                                width = Dimension.value(10.dp)
                                height = Dimension.value(10.dp)
                            },
                        tint = colorResource(R.color.neutral100)
                    )

                    Box(
                        modifier = Modifier
                            .background(colorResource(R.color.neutral20), shape = RectangleShape)
                            .constrainAs(dottedLine) {
                                // The bar starts 3dp below the origin dot and ends 3dp above the
                                // destination dot. With fillToConstraints its length follows the
                                // gap between the two text rows instead of being fixed.
                                top.linkTo(originIcon.bottom, 3.dp)
                                bottom.linkTo(destinationIcon.top, 3.dp)
                                // Linking start and end to the same icon centres the 1dp bar on
                                // the dots' shared column.
                                start.linkTo(originIcon.start, 0.dp)
                                end.linkTo(originIcon.end, 0.dp)
                                height = Dimension.fillToConstraints
                                width = Dimension.value(1.dp)
                            }
                            .width(1.dp),
                    )

                    Icon(
                        painter = painterResource(R.drawable.ic_round_rectangle),
                        contentDescription = null,
                        modifier = Modifier
                            .constrainAs(destinationIcon) {
                                // The destination icon reuses the origin icon's start, so both
                                // icons and the bar stay in one vertical line.
                                start.linkTo(originIcon.start, 0.dp)
                                top.linkTo(destinationCityTextView.top)
                                bottom.linkTo(destinationCityTextView.bottom)
                                width = Dimension.value(10.dp)
                                height = Dimension.value(10.dp)
                            },
                        tint = colorResource(R.color.neutral100)
                    )

                    Text(
                        text = mergeCityAndProvince(originCity, originProvince),
                        style = textStyle16Medium,
                        color = colorResource(R.color.neutral100),
                        modifier = Modifier
                            .constrainAs(originCityTextView) {
                                // The origin text is the vertical anchor of the whole panel: it
                                // sits 16dp below the top. The destination text, both icons and
                                // the cargo name are all positioned relative to it, directly or
                                // through the destination text.
                                top.linkTo(parent.top, 16.dp)
                                start.linkTo(originIcon.end, 8.dp)
                                end.linkTo(guidline, 4.dp)
                                // fillToConstraints makes the text take exactly the space between
                                // icon+8dp and guideline−4dp. Together with maxLines 1 and
                                // ellipsis, a long city is cut off instead of running into the
                                // cargo column.
                                width = Dimension.fillToConstraints
                            }
                            .testTag("originText"),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                    Text(
                        text = mergeCityAndProvince(destinationCity, destinationProvince),
                        style = textStyle16Medium,
                        color = colorResource(R.color.neutral100),
                        modifier = Modifier
                            .constrainAs(destinationCityTextView) {
                                // Placed 16dp below the origin text; this gap also sets the length
                                // of the connecting bar.
                                top.linkTo(originCityTextView.bottom, 16.dp)

                                start.linkTo(destinationIcon.end, 8.dp)
                                end.linkTo(guidline, 4.dp)

                                width = Dimension.fillToConstraints

                            }
                            .testTag("destinationText"),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                    Text(
                        text = cargoName,
                        style = textStyle14Medium,
                        color = colorResource(R.color.neutral100),
                        modifier = Modifier
                            .constrainAs(cargoNameTextView) {
                                // Top and bottom are linked to the destination text, so the cargo
                                // name is vertically centred on the destination row, not the
                                // origin row.
                                top.linkTo(destinationCityTextView.top)
                                bottom.linkTo(destinationCityTextView.bottom)
                                end.linkTo(parent.end, 20.dp)
                                start.linkTo(guidline, 4.dp)
                                // preferredWrapContent lets the text shrink to its own width but
                                // never grow past guideline+4dp to end−20dp. horizontalBias 0
                                // keeps a short name against the guideline side instead of
                                // centring it.
                                width = Dimension.preferredWrapContent
                                horizontalBias = 0f
                            }
                            .testTag("cargoName"),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                    Card(
                        modifier = Modifier.constrainAs(cargoIcon) {
                            // The badge has only a top and an end constraint, so it hangs from the
                            // panel's top edge 20dp from the end. With square top corners and
                            // rounded bottom corners it reads as a tab.
                            top.linkTo(parent.top)
                            end.linkTo(parent.end, 20.dp)
                        },
                        shape = RoundedCornerShape(
                            topStart = 0.dp,   // angolo sinistro in alto
                            topEnd = 0.dp,    // angolo destro in alto
                            bottomEnd = 8.dp,        // angolo destro in basso
                            bottomStart = 8.dp     // angolo sinistro in basso
                        ),
                        colors = CardDefaults.cardColors(
                            containerColor = colorResource(R.color.secondary)
                        ),
                    ) {
                        // Card content is a column scope, so the truck image is stacked above the
                        // label text. The image padding has no bottom, and the label adds 4dp on
                        // top to set the gap between them.
                        Image(
                            painter = painterResource(R.drawable.ic_truck),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 8.dp),
                        )

                        Text(
                            text = stringResource(R.string.cargo),
                            style = textStyle10Medium,
                            color = colorResource(R.color.primary100),
                            modifier = Modifier.padding(
                                start = 8.dp,
                                end = 8.dp,
                                top = 4.dp,
                                bottom = 8.dp
                            )
                        )
                    }
                }
            }

            // ── Parte inferiore ──
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The status prompt and the chevron are both tinted neutral0, the same colour
                // resource as the top panel's container.
                Text(
                    text = stringResource(R.string.determine_the_status),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .testTag("determineStatusText"),
                    color = colorResource(R.color.neutral0),
                    style = textStyle12Medium
                )

                // The weighted Spacer takes all the remaining row width, pushing the chevron to
                // the end edge whatever the prompt's length.
                Spacer(modifier = Modifier.weight(1f))

                // contentDescription is null, so the chevron is decorative and the prompt text
                // alone carries the meaning for accessibility.
                Icon(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(20.dp),
                    painter = painterResource(R.drawable.ic_chevron_left_medium),
                    contentDescription = null,
                    tint = colorResource(R.color.neutral0)
                )
            }
        }
    }
}

/**
 * "City (Province)", the province smaller and muted; a blank province leaves the city alone.
 */
@Composable
internal fun mergeCityAndProvince(city: String, province: String): AnnotatedString = buildAnnotatedString {
    // The city is appended unstyled, so it takes the calling Text's style. For example, city
    // "Roma" and province "RM" give "Roma (RM)", with only "(RM)" at 12sp normal weight in
    // neutral80. The function is @Composable because colorResource must be read during
    // composition.
    append(city)
    if (province.isNotBlank()) {
        // The separating space is appended outside withStyle, so it uses the base style, and it is
        // added only when a province follows. A blank province therefore leaves no trailing space.
        append(" ")
        withStyle(SpanStyle(color = colorResource(R.color.neutral80), fontSize = 12.sp, fontWeight = FontWeight.Normal)) {
            append("($province)")
        }
    }
}
