/*
 * Draws one call history entry as a bordered card, using values from a CallHistoryItemState and
 * callbacks from the caller. The card colours a status tag from the last trucker report and uses
 * ConstraintLayout to place the creation time, route and cargo. Expansion is hoisted: the caller
 * passes isExpanded and receives taps through cardClickCallback. The card reacts to isExpanded by
 * rotating its chevron and showing a row of action buttons. Each button forwards straight to its
 * own callback, so the card keeps no state of its own apart from the rotation animation and the
 * click interaction source.
 */
package net.talladex.carrier.ui.calhistory

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.ui.theme.textStyle12Normal
import net.talladex.carrier.ui.theme.textStyle14Medium

/**
 * The whole card is built in one composable, so the long-method warning is silenced for this
 * function.
 */
@Suppress("LongMethod")
@Composable
fun CallHistoryCard(
    state: CallHistoryItemState,
    callButtonCallback: () -> Unit,
    feedbackButtonCallback: () -> Unit,
    detailsButtonCallback: () -> Unit,
    cardClickCallback: () -> Unit,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false
) {
    // Animates toward 180 degrees when isExpanded is true and back to 0 when false, so changing
    // isExpanded turns the arrow smoothly rather than snapping it.
    val rotationAngle by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        label = "Arrow Rotation Animation"
    )

    // Nothing inside the card toggles isExpanded, so a tap changes the layout only if the caller
    // responds to cardClickCallback by passing a new value.
    Card(
        // Click without ripple indication
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = cardClickCallback
        ),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0)),
        elevation = CardDefaults.cardElevation(62.dp),
        border = BorderStroke(1.dp, colorResource(R.color.neutral20))
    ) {
        Column {
            // animateContentSize smooths the height change when the button column at the end is
            // added or removed, and the 16dp bottom padding sits under whichever child is lowest.
            ConstraintLayout(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
                    .animateContentSize()
                    .testTag("freightInfo")
            ) {
                // Each reference names one child below, so constraints can point at it, as
                // cargoNameRow does with chevronArrowIcon.
                val (
                    truckerReportStatusTag,
                    creationTimeText,
                    routeInfoRow,
                    cargoNameRow,
                    chevronArrowIcon,
                    freightMoreButtons
                ) = createRefs()

                // Maps the last report to a status colour. Example: SUCCESSFUL gives
                // semanticSuccess, while NOT_SUCCESSFUL, LOAD_NOT_AVAILABLE,
                // ADVERTISER_NOT_RESPOND, OTHER_REASONS and GIVE_UP all give semanticError. Any
                // value not listed falls to Transparent, which hides both the tag background and
                // its text while the tag still takes its place.
                val statusColor = when (state.lastTruckerReport) {
                    TruckerReport.SUCCESSFUL -> colorResource(R.color.semanticSuccess)
                    TruckerReport.CARRIED -> colorResource(R.color.semanticInformation)
                    TruckerReport.LOAD_NOT_AVAILABLE,
                    TruckerReport.ADVERTISER_NOT_RESPOND,
                    TruckerReport.OTHER_REASONS,
                    TruckerReport.NOT_SUCCESSFUL -> colorResource(R.color.semanticError)
                    TruckerReport.WAITING -> colorResource(R.color.neutral80)
                    TruckerReport.GIVE_UP -> colorResource(R.color.semanticError)
                    else -> Color.Transparent
                }
                // The status tag hangs from the top edge, 16dp in from the right, with square top
                // corners and rounded bottom ones. Its fill is the status colour at 10% alpha and
                // its text is the full colour, so one value drives both.
                Card(
                    modifier = Modifier
                        .constrainAs(truckerReportStatusTag) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end, 16.dp)
                        }
                        .testTag("truckerReportStatusTag"),
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        bottomStart = 8.dp,
                        topEnd = 0.dp,
                        bottomEnd = 8.dp
                    ),
                    colors = CardDefaults.cardColors(
                        containerColor = statusColor.copy(alpha = 0.1f),
                        contentColor = statusColor
                    )
                ) {
                    Text(
                        text = state.lastTruckerReport.description.asString(),
                        style = textStyle12Normal,
                    )
                }

                // fillToConstraints stretches the time text between the two 16dp side margins, so
                // it wraps within the card width instead of sizing to its content.
                Text(
                    text = state.applicationCreateTimeString,
                    style = textStyle12Normal,
                    color = colorResource(R.color.neutral80),
                    modifier = Modifier
                        .constrainAs(creationTimeText) {
                            top.linkTo(parent.top, 16.dp)
                            start.linkTo(parent.start, 16.dp)
                            end.linkTo(parent.end, 16.dp)
                            width = Dimension.fillToConstraints
                        }
                        .testTag("creationTimeText")
                )

                Row(
                    modifier = Modifier
                        .constrainAs(routeInfoRow) {
                            top.linkTo(creationTimeText.bottom, 16.dp)
                        }
                        .testTag("routeInfoRow"),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(R.drawable.ic_location_new_24),
                        contentDescription = null,
                        tint = colorResource(R.color.neutral100),
                    )
                    // weight(1f, fill = false) lets each city take at most an equal share of the
                    // space left after the icons, yet shrink to fit its text when it is shorter.
                    // Example: with a short origin and a long destination, the origin keeps its
                    // natural width and the destination is capped at its share and cut with an
                    // ellipsis.
                    Text(
                        text = state.originCity,
                        style = textStyle14Medium,
                        color = colorResource(R.color.neutral100),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .weight(1f, fill = false)
                            .testTag("originCityText")
                    )
                    // This icon separates origin and destination. The destination text has no
                    // start padding, so the name sits directly against the icon.
                    Icon(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(R.drawable.ic_chevron_left),
                        contentDescription = null,
                        tint = colorResource(R.color.neutral100)
                    )
                    Text(
                        text = state.destinationCity,
                        style = textStyle14Medium,
                        color = colorResource(R.color.neutral100),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .testTag("destinationCityText")
                    )
                }

                // Placed 16dp under the route, with its end tied to the chevron's start so that
                // the cargo text leaves room for the arrow.
                Row(
                    modifier = Modifier
                        .constrainAs(cargoNameRow) {
                            top.linkTo(routeInfoRow.bottom, 16.dp)
                            start.linkTo(parent.start, 16.dp)
                            end.linkTo(chevronArrowIcon.start, 16.dp)
                        }
                        .testTag("cargoNameRow"),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(R.drawable.ic_box),
                        contentDescription = null,
                        tint = colorResource(R.color.neutral100)
                    )
                    // The cargo name is limited to one line with an ellipsis. Its test tag is
                    // valueText, and UI tests must use that tag to find it.
                    Text(
                        text = state.cargoName,
                        style = textStyle14Medium,
                        color = colorResource(R.color.neutral100),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .testTag("valueText")
                    )
                }

                // The rotation is applied in graphicsLayer at draw time, so animating
                // rotationAngle turns the arrow without relayout. At 180 degrees the down chevron
                // points up while the card is expanded.
                Icon(
                    modifier = Modifier
                        .size(24.dp)
                        .graphicsLayer { rotationZ = rotationAngle }
                        .constrainAs(chevronArrowIcon) {
                            top.linkTo(cargoNameRow.bottom, 0.dp)
                        },
                    painter = painterResource(R.drawable.ic_chevron_down),
                    contentDescription = null,
                    tint = colorResource(R.color.neutral100),
                )

                // The buttons are composed only while the card is expanded, so their callbacks
                // cannot fire from a collapsed card. They sit directly under the chevron with no
                // gap and start with a full-width divider.
                if (isExpanded) {
                    Column(
                        modifier = Modifier.constrainAs(freightMoreButtons) {
                            top.linkTo(chevronArrowIcon.bottom, 0.dp)
                        }
                    ) {
                        HorizontalDivider(
                            color = colorResource(R.color.neutral20),
                            thickness = 1.dp
                        )

                        Row(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Each visible button has weight 1f and the spacers are a fixed 16dp,
                            // so the buttons split the rest of the row evenly. Example: with
                            // feedback shown, three buttons share the row width minus 32dp in
                            // thirds; without it, Call and Details share the width minus 16dp in
                            // halves.
                            TextButton(
                                onClick = callButtonCallback,
                                modifier = Modifier
                                    .weight(1f)
                                    .testTag("callButton"),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                Text("Call")
                            }
                            Spacer(modifier = Modifier.size(16.dp))
                            // The feedback button and its trailing spacer are added together, so
                            // hiding feedback leaves exactly one spacer between Call and Details.
                            if (state.shouldShowFeedbackButton) {
                                TextButton(
                                    onClick = feedbackButtonCallback,
                                    modifier = Modifier
                                        .weight(1f)
                                        .testTag("feedbackButton"),
                                    contentPadding = PaddingValues(0.dp)
                                ) {
                                    Text("Feedback")
                                }
                                Spacer(modifier = Modifier.size(16.dp))
                            }
                            TextButton(
                                onClick = detailsButtonCallback,
                                modifier = Modifier
                                    .weight(1f)
                                    .testTag("freightDetailsButton"),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                Text("Details")
                            }
                        }
                    }
                }
            }
        }
    }
}
