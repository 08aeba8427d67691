/*
 * Draws read-only parts of a freight details screen from a FreightDetailsScreenState: a card with
 * a price-and-distance header followed by optional cargo, weight, commission and description rows,
 * a list of tag cards, and an info row for a call bottom sheet. None of these composables changes
 * the state; each just renders fields it reads, so recomposition with a new state is the only way
 * their content changes. Whether each section shows depends on blank, empty or positive checks on
 * those fields. Most rows carry test tags so UI tests can find them.
 */
package net.talladex.carrier.ui.freight.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle12Normal
import net.talladex.carrier.ui.theme.textStyle14Medium

@Composable
fun FreightSecondInfoCardContent(state: FreightDetailsScreenState) {
    Column(
        modifier = Modifier
            .padding(vertical = 20.dp)
            .fillMaxWidth()
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .testTag("priceAndDistanceRow")
        ) {
            // The icon has no content description, so screen readers skip it and the price text
            // carries the meaning.
            Icon(
                painter = painterResource(R.drawable.ic_coins),
                tint = colorResource(R.color.neutral100),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(24.dp)
            )

            if (state.isFreeTonnage) {
                Text(
                    text = stringResource(R.string.per_ton),
                    color = colorResource(R.color.neutral80),
                    style = textStyle14Medium,
                    modifier = Modifier.testTag("perTonText")
                )
            }

            // When the price is adaptive, the localized label replaces the number, so price holds
            // no meaning in that case. Otherwise, if the default locale groups digits with commas,
            // a price of 1500000 formats as "1,500,000" and each comma is then replaced.
            Text(
                // Grouping commas are shown as the Arabic thousands separator
                text = if (state.isPriceAdaptive)
                    stringResource(R.string.adaptive)
                else
                    "%,d".format(state.price).replace(',', '٬'),
                color = colorResource(R.color.neutral80),
                style = textStyle14Medium,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .testTag("priceValueText")
            )

            // The unit is a separate Text after the price, so it stays next to the number or the
            // adaptive label.
            if (state.shouldShowPriceUnit) {
                Text(
                    text = state.priceUnit.value.asString(),
                    color = colorResource(R.color.neutral80),
                    style = textStyle14Medium,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .testTag("priceUnitText")
                )
            }

            // The weighted spacer takes the leftover width, pushing the distance text to the far
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // A distance of zero or less hides the text entirely rather than showing a zero
            // distance.
            if (state.distance > 0) {
                Text(
                    text = stringResource(R.string.distance_formatted_fa, state.distance),
                    color = colorResource(R.color.neutral60),
                    style = textStyle12Medium,
                    modifier = Modifier.testTag("distanceText")
                )
            }
        }

        HorizontalDivider(
            modifier = Modifier.padding(vertical = 12.dp),
            thickness = 1.dp,
            color = colorResource(R.color.neutral20)
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {
            // Any commission type other than the two listed maps to an empty string. Later checks
            // treat that empty string as "no commission row", which also suppresses the dividers
            // that would lead into it.
            val commissionInsuranceText = when (state.commissionAndInsuranceType) {
                TalladexCommission.CommissionOnly ->
                    stringResource(R.string.talladex_commission)

                TalladexCommission.CommissionAndInsurance ->
                    stringResource(R.string.talladex_commission_and_insurance)

                else -> ""
            }

            if (state.cargoName.isNotBlank()) {
                FreightInfoRow(
                    R.drawable.ic_box,
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .testTag("cargoTitleRow"),
                    null,
                    text = state.cargoName
                )
                // Each section draws a divider below itself only if at least one later section
                // will render. The checks mirror the conditions of the rows below, so the list
                // never ends with a trailing divider. If one of those conditions changes, this
                // check must change too.
                if (state.formattedWeight.isNotBlank() || commissionInsuranceText.isNotEmpty() || state.description.isNotBlank()) {
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = colorResource(R.color.neutral20)
                    )
                }
            }

            if (state.formattedWeight.isNotBlank()) {
                FreightInfoRow(
                    R.drawable.ic_weight,
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .testTag("tonnageRow"),
                    null,
                    text = state.formattedWeight
                )
                // Same rule as above, but only the commission and description sections can follow
                // the weight row.
                if (commissionInsuranceText.isNotEmpty() || state.description.isNotBlank())
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = colorResource(R.color.neutral20)
                    )
            }
            // The before-discount text and the discount flag are passed along with the current
            // value. How they are combined is left to FreightCommissionInsuranceRow.
            if (commissionInsuranceText.isNotEmpty()) {
                FreightCommissionInsuranceRow(
                    label = commissionInsuranceText,
                    text = state.commissionAndInsurance,
                    beforeDiscountText = state.commissionAndInsuranceBeforeDiscount,
                    hasDiscount = state.commissionHasDiscount,
                    tint = colorResource(R.color.neutral100),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .testTag("commissionInsuranceRow"),
                    iconSize = 24.dp,
                    iconEndPadding = 12.dp,
                )
                // Only the description can follow the commission row, so only its blankness
                // decides this divider.
                if (state.description.isNotBlank())
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = colorResource(R.color.neutral20)
                    )
            }

            if (state.description.isNotBlank()) {
                // The label is looked up on its own so that its position can be found inside the
                // formatted string.
                val fullTextDescription =
                    stringResource(R.string.description_with_value, state.description)
                val descriptionLabel = stringResource(R.string.description)
                // Styles the leading label (plus the character after it) differently from the value
                val annotatedText = buildAnnotatedString {
                    val startIndex = fullTextDescription.indexOf(descriptionLabel)
                    // The end index adds one past the label. For a label of length 7 found at
                    // index 0, the styled range is 0 until 8, so it covers the label and the
                    // single character that follows it.
                    val endIndex = startIndex + descriptionLabel.length + 1

                    append(fullTextDescription)
                    addStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.neutral80),
                            fontWeight = FontWeight.Normal,
                            fontSize = 16.sp
                        ),
                        start = startIndex,
                        end = endIndex
                    )
                }

                // The row aligns to the top because the expandable text can span several lines
                // while the icon stays at the first line.
                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .testTag("descriptionRow")
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_note),
                        tint = colorResource(R.color.neutral100),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .size(24.dp)
                            .semantics { role = Role.Image }
                            .testTag("icon")
                    )
                    // The annotated text keeps the label styling, and the collapsing and expanding
                    // behaviour is handled by ExpandableText.
                    ExpandableText(
                        text = annotatedText,
                        linkTextColor = colorResource(R.color.neutral100),
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = textStyle14Medium
                    )
                }
            }
        }
    }
}

@Composable
fun FreightTagsContent(state: FreightDetailsScreenState) {
    // Each tag is matched to the first config with the same id. A tag with no matching config is
    // skipped, while its index still advances, so test tags such as freightTag0 and freightTag2
    // can appear with a gap.
    state.tags.forEachIndexed { index, tag ->
        val config = state.tagConfigs.firstOrNull { tag.id == it.id }
        if (config != null) {
            // The config's text and background colors are passed through color before they reach
            // the card, and the tag's own position is passed as the index argument.
            FreightTagCard(
                color(config.textColor),
                color(config.backgroundColor),
                tag.text,
                Modifier.testTag("freightTag$index"),
                tag.tooltip,
                index,
                config.iconUrl
            )
        }
    }
}

@Composable
fun CallBottomSheetInfoCardContent(state: FreightDetailsScreenState) {
    // A single padded row shows a filled info icon and the sheet's explanatory text taken directly
    // from the state.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(16.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_info_circle_filled),
            tint = colorResource(R.color.neutral100),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        // The text fills the remaining width after the icon, so long messages wrap within the row
        // instead of overflowing it.
        Text(
            text = state.callBottomSheetText,
            color = colorResource(R.color.neutral100),
            style = textStyle12Normal,
            modifier = Modifier
                .padding(start = 12.dp)
                .fillMaxWidth()
                .testTag("callBottomSheetText")
        )
    }
}
