/*
 * Builds the Compose pieces of the freight list screen: a freight card, an empty-result message, a
 * search app bar, a titled section separator and a rounded tab row. FreightCard takes every value
 * as a plain parameter and decides row by row whether to show it, drawing each divider only when a
 * later row will appear beneath it. When a card is locked, an empty weight or description is
 * replaced by a placeholder string, the lower block is tinted and blurred, and an overlay with the
 * lock reason and an info button is drawn over it. SearchAppbar keeps one piece of state, the
 * measured content height, and renders in two passes: it measures first, then shows a top app bar
 * of that height.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.PriceUnit
import net.talladex.carrier.domain.model.FreightTag
import net.talladex.carrier.domain.model.TagConfig
import net.talladex.carrier.ui.components.MeasureComposableSize
import net.talladex.carrier.ui.components.enums.CommissionAndInsuranceType
import net.talladex.carrier.ui.components.freight.FreightCommissionInsuranceRow
import net.talladex.carrier.ui.components.freight.FreightInfoRow
import net.talladex.carrier.ui.components.freight.FreightRouteAndPricingInfo
import net.talladex.carrier.ui.components.freight.FreightCardHeader
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.ui.theme.textStyle18Medium

/**
 * Renders a freight card with route, pricing, cargo details and an accept button
 */
@Composable
fun FreightCard(
    isFeatured: Boolean,
    isUrgent: Boolean,
    timeText: String,
    tags: List<FreightTag>,
    tagConfigs: List<TagConfig>,
    originCity: String,
    originProvince: String,
    destinationCity: String,
    destinationProvince: String,
    distance: Int,
    isDirect: Boolean,
    isFragile: Boolean,
    isExpress: Boolean,
    priceUnit: PriceUnit,
    price: Int,
    cargoName: String,
    formattedWeight: String,
    commissionAndInsuranceType: CommissionAndInsuranceType,
    commissionAmount: Int,
    isInsuranceIncluded: Boolean,
    insuranceAmount: Int,
    description: String,
    callHistoryText: String,
    isActionEnabled: Boolean,
    callButtonText: String,
    isPriceComparisonVisible: Boolean,
    priceComparisonValue: Float,
    priceComparisonTooltip: String,
    isLocked: Boolean,
    lockReasonSubTitle: String,
    freightDetailsCallback: () -> Unit,
    abuseReportButtonCallback: () -> Unit,
    lockInfoButtonClick: () -> Unit,
    modifier: Modifier
) {
    // Handle locked content
    val lockedDescriptionText = if (isLocked && description.isEmpty()) {
        // Only a locked card gets the placeholder. An unlocked card with an empty description
        // keeps the empty string, which hides the description row further down.
        stringResource(R.string.locked_freight_description_placeholder)
    } else description

    // Weight follows the same rule. Locked and empty gives the placeholder, so the blurred block
    // still has a weight row. Unlocked and empty hides the row and removes it from every divider
    // check.
    val lockedWeightText = if (isLocked && formattedWeight.isEmpty()) {
        stringResource(R.string.locked_freight_weight_placeholder)
    } else formattedWeight

    // Elevation is zero, so the card stands out from its surroundings through its colours and 8dp
    // rounded corners, not through a shadow.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.neutral0)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(modifier = Modifier) {
            val backgroundColor = colorResource(R.color.neutral20)
            // drawBehind paints neutral20 over the box's bounds before its children draw, so that
            // colour sits behind the header, route block and rows. The colour is resolved outside
            // the lambda because colorResource is composable and cannot be called inside the draw
            // scope.
            Box(modifier = Modifier.drawBehind { drawRect(color = backgroundColor) }) {
                Column(modifier = Modifier) {
                    // Header section
                    FreightCardHeader(
                        isFeatured = isFeatured,
                        onReportClick = abuseReportButtonCallback,
                        modifier = Modifier.fillMaxWidth().testTag("freightCardHeader"),
                        isUrgent = isUrgent,
                        timeText = timeText
                    )

                    // Main content section
                    FreightRouteAndPricingInfo(
                        originCity,
                        originProvince,
                        destinationCity,
                        destinationProvince,
                        true,
                        distance,
                        isDirect,
                        isFragile,
                        isExpress,
                        priceUnit,
                        price,
                        tags,
                        tagConfigs,
                        isPriceComparisonVisible,
                        priceComparisonValue,
                        true,
                        priceComparisonTooltip,
                        false,
                        false,
                        "",
                        16.dp,
                        Modifier.padding(top = 16.dp)
                    )
                    // The cargo row anchors the first divider. Without a cargo name, neither the
                    // row nor the divider below it appears, even when weight or other rows follow.
                    if (cargoName.isNotEmpty()) {
                        FreightInfoRow(
                            iconRes = R.drawable.ic_box,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth().testTag("cargoNameRow"),
                            vectorDrawableIconRes = null, text = cargoName
                        )

                        // The four checks match the show conditions of the weight, commission,
                        // description and call history rows below, so this divider appears only if
                        // at least one of those rows renders. The accept button is not counted.
                        // For example, a cargo name with empty weight, type None, empty
                        // description and blank call history gives no divider.
                        if (lockedWeightText.isNotEmpty() || commissionAndInsuranceType != CommissionAndInsuranceType.None || lockedDescriptionText.isNotEmpty() || callHistoryText.isNotBlank()) {
                            HorizontalDivider(
                                color = colorResource(
                                    R.color.neutral20
                                ), thickness = 1.dp
                            )
                        }
                    }
                    // Locked content wrapper with blur and overlay
                    Box(modifier = Modifier) {
                        // When locked, this column gets a neutral100 tint at 40% alpha and a 10dp
                        // blur. The padding comes last in the chain, so the 8dp top gap is the
                        // same in both states, and the blur, placed after the background, acts on
                        // the rows and button drawn inside.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start,
                            modifier = (if (isLocked) Modifier.background(
                                color = colorResource(R.color.neutral100).copy(alpha = 0.4f),
                                shape = RectangleShape
                            ).blur(10.dp) else Modifier).padding(top = 8.dp)
                        ) {
                            // Weight row (only show if there's weight data)
                            if (lockedWeightText.isNotEmpty()) {
                                // Shows lockedWeightText, so a locked card with no weight shows
                                // the placeholder here, under the blur.
                                FreightInfoRow(
                                    iconRes = R.drawable.ic_weight,
                                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                                        .testTag("tonnageRow"), vectorDrawableIconRes = null,
                                    text = lockedWeightText
                                )
                                // A divider follows the weight row only when a commission,
                                // description or call history row comes after it. A weight with a
                                // blank call history and nothing else leaves the weight row
                                // directly above the button.
                                if (commissionAndInsuranceType != CommissionAndInsuranceType.None || lockedDescriptionText.isNotEmpty() || callHistoryText.isNotBlank()) {
                                    HorizontalDivider(
                                        color = colorResource(R.color.neutral20), thickness = 1.dp
                                    )
                                }
                            }

                            // Commission and insurance row (only show if there's commission/insurance data)
                            val commissionText = when (commissionAndInsuranceType) {
                                // Only these two types produce a label. None and any other value
                                // map to an empty string, which the check below uses to hide the
                                // row.
                                CommissionAndInsuranceType.CommissionOnly -> stringResource(R.string.talladex_commission)
                                CommissionAndInsuranceType.CommissionAndInsurance -> stringResource(R.string.talladex_commission_and_insurance)
                                else -> ""
                            }
                            // The commission and insurance amounts are passed through unchanged,
                            // and this card does no formatting or checking of them.
                            if (commissionText.isNotEmpty()) {
                                FreightCommissionInsuranceRow(
                                    commissionText = commissionText,
                                    commissionAmount = commissionAmount,
                                    insuranceAmount = insuranceAmount,
                                    isInsuranceIncluded = isInsuranceIncluded,
                                    tint = colorResource(R.color.secondary),
                                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                                        .testTag("commissionInsuranceRow")
                                )
                                // As with the rows above, the divider depends only on the rows
                                // that can still follow: description and call history.
                                if (lockedDescriptionText.isNotEmpty() || callHistoryText.isNotBlank()) {
                                    HorizontalDivider(
                                        color = colorResource(R.color.neutral20), thickness = 1.dp
                                    )
                                }
                            }

                            // Description row (only show if there's description data)
                            if (lockedDescriptionText.isNotEmpty()) {
                                // The "description" label inside the text gets its own style
                                val descriptionAnnotatedText = buildAnnotatedString {
                                    // The label is found by searching the formatted full string
                                    // for the standalone description string. The styled range
                                    // therefore depends on that label text appearing unchanged
                                    // inside description_with_value.
                                    val fullText = stringResource(R.string.description_with_value, lockedDescriptionText)
                                    val label = stringResource(R.string.description)
                                    val labelStart = fullText.indexOf(label)
                                    // The range ends one character past the label, so the
                                    // character directly after it also takes the label style. For
                                    // a label of 11 characters starting at index 0, labelEnd is 0
                                    // + 11 + 1 = 12, which covers indices 0 to 11.
                                    val labelEnd = labelStart + label.length + 1
                                    append(fullText)
                                    // The span sets only colour, size and weight on the label
                                    // range. The rest of the text carries no span style.
                                    addStyle(
                                        style = SpanStyle(
                                            color = colorResource(R.color.neutral80),
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Normal
                                        ),
                                        start = labelStart,
                                        end = labelEnd
                                    )
                                }
                                // No iconRes argument is given here, unlike the other rows.
                                FreightInfoRow(
                                    modifier = Modifier.padding(horizontal = 16.dp)
                                        .fillMaxWidth()
                                        .testTag("descriptionRow"),
                                    vectorDrawableIconRes = null,
                                    text = descriptionAnnotatedText
                                )
                                // The divider is drawn only when the call history row follows. It
                                // checks isNotBlank, as that row does.
                                if (callHistoryText.isNotBlank()) {
                                    HorizontalDivider(
                                        color = colorResource(R.color.neutral20), thickness = 1.dp
                                    )
                                }
                            }

                            // Call history section
                            if (callHistoryText.isNotBlank()) {
                                // The row is hidden for whitespace-only text as well as empty
                                // text, because the check is isNotBlank and not isNotEmpty. Unlike
                                // the other rows, it has no fillMaxWidth.
                                FreightInfoRow(
                                    iconRes = R.drawable.ic_clock,
                                    modifier = Modifier.padding(horizontal = 16.dp)
                                        .testTag("callHistoryRow"),
                                    vectorDrawableIconRes = null,
                                    text = callHistoryText
                                )
                            }

                            // Providing 0.dp removes the minimum touch-target size inside this
                            // scope. The button's height then comes from its 10dp content padding
                            // and text, instead of being raised to the Material minimum.
                            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
                                // This button is shown whether the card is locked or not. It calls
                                // freightDetailsCallback and turns neutral40 when isActionEnabled
                                // is false. On a locked card, the overlay above it receives the
                                // taps instead.
                                Button(
                                    onClick = freightDetailsCallback,
                                    modifier = Modifier.fillMaxWidth().testTag("acceptCargoButton"),
                                    enabled = isActionEnabled,
                                    shape = RoundedCornerShape(0.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = colorResource(R.color.primary),
                                        contentColor = colorResource(R.color.neutral0),
                                        disabledContainerColor = colorResource(R.color.neutral40),
                                        disabledContentColor = colorResource(R.color.neutral0)
                                    ),
                                    contentPadding = PaddingValues(10.dp)
                                ) {
                                    // The label is whatever the caller passes in callButtonText.
                                    // The card adds no text of its own.
                                    Text(text = callButtonText)
                                }
                            }
                        }

                        // Lock overlay for locked content
                        if (isLocked) {
                            // matchParentSize sizes the overlay to the Box after the blurred
                            // column has been measured, so it covers exactly that block without
                            // changing the Box's size. Because it is declared later, it draws on
                            // top.
                            Column(
                                modifier = Modifier.matchParentSize()
                                    // Swallows clicks so the locked content underneath can't be used
                                    .clickable(interactionSource = null, indication = null, onClick = {})
                                    .testTag("lockOverlay"),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The icon has no content description, so accessibility
                                    // services read only the subtitle text beside it.
                                    Icon(
                                        painter = painterResource(R.drawable.ic_lock),
                                        contentDescription = null,
                                        modifier = Modifier.size(32.dp),
                                        tint = colorResource(R.color.neutral100)
                                    )
                                    Text(
                                        text = lockReasonSubTitle,
                                        style = textStyle16Medium,
                                        color = colorResource(R.color.neutral100),
                                        modifier = Modifier.padding(start = 8.dp).testTag("lockSubtitleText")
                                    )
                                }
                                // The info button gets the same zero minimum size as the accept
                                // button, which keeps it compact. Being a child of the overlay, it
                                // still handles its own taps, while the overlay swallows taps
                                // everywhere else.
                                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
                                    IconButton(onClick = lockInfoButtonClick) {
                                        Icon(
                                            imageVector = Icons.Filled.Info,
                                            contentDescription = null,
                                            tint = colorResource(R.color.neutral100)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Layout for when no nearby freights are found
 */
@Composable
fun NoNearbyFreightsLayout(
    modifier: Modifier
) {
    // Centres a single message with 40dp vertical padding within whatever size the caller's
    // modifier gives.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.no_nearby_freights_found),
            modifier = Modifier.padding(vertical = 40.dp),
            color = colorResource(R.color.neutral100),
            style = textStyle18Medium
        )
    }
}

/**
 * Search app bar that first measures its content and then shows a top app bar with the measured height
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchAppbar(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    headerContent: @Composable () -> Unit,
    searchContent: @Composable () -> Unit,
    filterContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
) {
    // Holds the measured height, where 0.dp means not measured yet. remember keeps the value
    // across recompositions but not after this composable leaves the composition, so it measures
    // again when it returns.
    var searchBarHeight by remember { mutableStateOf(0.dp) }

    // The first pass lays out the four slots inside MeasureComposableSize and stores the height it
    // reports. Writing that state triggers recomposition into the else branch. If the reported
    // height is 0.dp, the bar stays in this branch.
    if (searchBarHeight == 0.dp) {
        // Height is unknown yet: measure the content once
        MeasureComposableSize(null, { _, height -> searchBarHeight = height }) {
            // These are the same four slots, in the same order, as the app bar title below, so the
            // measured height is the height that title needs.
            Column {
                headerContent()
                searchContent()
                filterContent()
                footerContent()
            }
        }
    } else {
        // Setting expandedHeight to the measured height lets the title column fit. Zero window
        // insets stop the bar from adding inset padding. scrolledContainerColor equals the
        // container colour, so the bar keeps its colour when scrollBehavior reports content
        // scrolling under it.
        TopAppBar(
            title = {
                Column {
                    headerContent()
                    searchContent()
                    filterContent()
                    footerContent()
                }
            },
            modifier = modifier.shadow(elevation = 4.dp),
            navigationIcon = {},
            expandedHeight = searchBarHeight,
            windowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colorResource(R.color.neutral0),
                scrolledContainerColor = colorResource(R.color.neutral0)
            ),
            scrollBehavior = scrollBehavior
        )
    }
}

/**
 * Section layout composable with divider and title
 */
@Composable
fun SectionLayout(
    title: String,
    subTitle: String,
    modifier: Modifier
) {
    // Column alignment centres the optional subtitle under the title row.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both dividers take weight(1f) and so split the width left after the title equally,
            // which keeps the title centred between two lines of equal length.
            HorizontalDivider(
                modifier = Modifier.weight(1f),
                thickness = 1.dp,
                color = colorResource(R.color.neutral100)
            )
            Text(
                text = title,
                color = colorResource(R.color.neutral100),
                style = textStyle16Medium,
                modifier = Modifier.padding(horizontal = 8.dp).testTag("titleText")
            )
            HorizontalDivider(
                modifier = Modifier.weight(1f),
                thickness = 1.dp,
                color = colorResource(R.color.neutral100)
            )
        }

        // A blank subtitle, including one of whitespace only, is not drawn and adds no top
        // padding.
        if (subTitle.isNotBlank()) {
            Text(
                text = subTitle,
                color = colorResource(R.color.neutral100),
                style = textStyle14Normal,
                modifier = Modifier.padding(top = 8.dp).testTag("subTitleText")
            )
        }
    }
}

/**
 * Tab row with rounded corners
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTabRow(
    tabs: List<String>,
    tabTitles: List<String>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val containerColor = colorResource(R.color.neutral20)
    val contentColor = colorResource(R.color.neutral100)

    // The empty indicator and divider lambdas remove the selection underline and the bottom line,
    // so selection shows only through each Tab's selected state. clip gives the row its 8dp
    // rounded corners.
    PrimaryTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.clip(RoundedCornerShape(8.dp)),
        containerColor = containerColor,
        contentColor = contentColor,
        indicator = {},
        divider = {}
    ) {
        // The number of tabs follows tabs, not tabTitles. Each tab takes the title at its index
        // and falls back to its own string when tabTitles is shorter: with three tabs and two
        // titles, the third tab shows its own text. A click reports the tab's index.
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = selectedTabIndex == index,
                onClick = { onTabSelected(index) },
                text = { Text(text = tabTitles.getOrNull(index) ?: tab) }
            )
        }
    }
}
