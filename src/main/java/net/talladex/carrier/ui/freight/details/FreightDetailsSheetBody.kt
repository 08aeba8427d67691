/*
 * Lays out the load-details sheet from a FreightDetailsBottomSheetState that it reads and never
 * changes, and sends every tap out through the callbacks it is given. Content fills a column in a
 * fixed order: the route and pricing block, then the optional rows, each shown only when its text
 * is non-empty or its flag is set. After those come the advertiser's other loads, collected from
 * the view model's paged dataFlow. Sticky draws the footer from the same state: an error line
 * after a refused apply, and a spinner with disabled buttons while an apply runs.
 */
package net.talladex.carrier.ui.freight.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.components.enums.CommissionAndInsuranceType
import net.talladex.carrier.ui.components.freight.FreightCommissionInsuranceRow
import net.talladex.carrier.ui.components.freight.FreightInfoRow
import net.talladex.carrier.ui.components.freight.FreightRouteAndPricingInfo
import net.talladex.carrier.ui.components.freight.FreightTag
import net.talladex.carrier.ui.theme.textStyle12Normal
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle14Normal

/**
 * The load's details in the sheet: route and price, cargo and weight, the commission, the
 * description, how the last call went, what the advertiser asks callers to know, and the
 * advertiser's other loads.
 */
@Composable
internal fun Content(model: FreightDetailsViewModel, state: FreightDetailsBottomSheetState, callback: (Any?) -> Unit, modifier: Modifier) {
    // spacedBy puts the 12dp gap only between children that were actually emitted, so a hidden row
    // leaves no empty gap.
    Column(modifier.fillMaxWidth().padding(vertical = 16.dp).testTag("freightDetails"), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The arguments are positional and must follow FreightRouteAndPricingInfo's parameter
        // order exactly; the two false values, the empty string and 16.dp are fixed for this sheet
        // rather than read from state.
        FreightRouteAndPricingInfo(
            state.originCity, state.originProvince, state.destinationCity, state.destinationProvince, false,
            state.price, state.isPriceAdaptive, state.isFreeTonnage, state.shouldShowPriceUnit, state.priceUnit, state.distance,
            state.tags, state.tagConfigs, state.showPriceComparison, state.priceComparison, state.shouldShowPriceComparisonTooltip,
            state.priceComparisonTooltip, state.shouldShowPriceComparisonBetaTag, false, "", 16.dp, Modifier
        )
        // Shared base for the rows: 16dp side padding and full width. Each row chains its own
        // testTag onto it, which returns a new Modifier and leaves this base unchanged.
        val rowModifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
        // An empty cargo name or an empty formatted weight hides that row entirely.
        if (state.cargoName.isNotEmpty()) FreightInfoRow(state.cargoName, rowModifier.testTag("cargoNameRow"), iconRes = R.drawable.ic_box)
        if (state.formattedWeight.isNotEmpty()) FreightInfoRow(state.formattedWeight, rowModifier.testTag("tonnageRow"), iconRes = R.drawable.ic_weight)
        // CommissionOnly picks the commission label, and any other type that is not None picks the
        // combined commission-and-insurance label. The discounted amount, the amount before the
        // discount and the discount flag go through unchanged.
        if (state.commissionAndInsuranceType != CommissionAndInsuranceType.None) {
            FreightCommissionInsuranceRow(
                stringResource(
                    if (state.commissionAndInsuranceType == CommissionAndInsuranceType.CommissionOnly) R.string.talladex_commission
                    else R.string.talladex_commission_and_insurance
                ),
                state.commissionAndInsurance, state.commissionAndInsuranceBeforeDiscount, state.commissionHasDiscount,
                colorResource(R.color.secondary), rowModifier.testTag("commissionInsuranceRow")
            )
        }
        // The description is not shown raw; it is the value argument of a formatted string
        // resource.
        if (state.description.isNotEmpty()) {
            FreightInfoRow(stringResource(R.string.description_with_value, state.description), rowModifier.testTag("descriptionRow"))
        }
        if (state.shouldShowPriceComparisonInfo) {
            Text(state.priceComparisonInfoText, rowModifier.testTag("priceComparisonInfoText"), colorResource(R.color.neutral80), style = textStyle12Normal)
        }
        // This uses a plain padded Modifier rather than rowModifier, so the tag keeps its own
        // width instead of filling the row.
        if (state.shouldShowCallResulTag) FreightTag(state.callResultTag, state.callResultTagConfig, Modifier.padding(horizontal = 16.dp).testTag("callResultTag"))
        if (state.shouldShowCallBottomSheetText) {
            Text(state.callBottomSheetText, rowModifier.testTag("callBottomSheetText"), colorResource(R.color.neutral100), style = textStyle14Normal)
        }
        // The advertiser's other loads; one opens in place of this one.
        val others = model.dataFlow.collectAsLazyPagingItems()
        // With no loaded items, whether none exist or the first page has not arrived, both the
        // title and the list are skipped.
        if (others.itemCount > 0) {
            Text(stringResource(R.string.advertiser_other_freights), rowModifier.testTag("otherFreightsTitle"), colorResource(R.color.neutral80), style = textStyle12Normal)
            // A plain loop rather than a lazy list. Each others[index] read also tells the pager
            // which item was accessed, and that can start loading the next page.
            for (index in 0 until others.itemCount) {
                // A null entry is a placeholder that has not loaded yet. It is skipped, but
                // indices still count it, so the test tags follow list positions rather than the
                // number of rows drawn.
                val item = others[index] ?: continue
                val row = OtherFreightItemState(item.freight.senderInfo.city.name, item.freight.receiverInfo.city.name)
                // The tap passes the Freight itself, not its FreightItem wrapper. clickable comes
                // before the vertical padding, so the padding is part of the tap area.
                Row(rowModifier.clickable { callback(item.freight) }.padding(vertical = 8.dp).testTag("otherFreightItem$index"), verticalAlignment = Alignment.CenterVertically) {
                    Text(row.origin, color = colorResource(R.color.neutral100), style = textStyle14Medium)
                    // The icon has a null content description, so accessibility services skip it.
                    Icon(painterResource(R.drawable.arrow_left), null, Modifier.padding(horizontal = 8.dp).size(16.dp), colorResource(R.color.neutral80))
                    Text(row.destination, color = colorResource(R.color.neutral100), style = textStyle14Medium)
                }
            }
        }
    }
}

/**
 * The sheet's footer: call the advertiser (or message on WhatsApp, where the advertiser has it),
 * with the apply's progress and the message of an apply the server refused.
 */
@Composable
internal fun Sticky(state: FreightDetailsBottomSheetState, onCallClick: () -> Unit, onApplyClick: () -> Unit, modifier: Modifier?) {
    // A null modifier falls back to a plain Modifier.
    Column((modifier ?: Modifier).fillMaxWidth().background(colorResource(R.color.neutral0)).padding(16.dp)) {
        // An empty server message falls back to the generic error string.
        if (state.hasErrorApply) {
            Text(
                state.applyErrorMessage.ifEmpty { stringResource(R.string.error) }, Modifier.padding(bottom = 8.dp).testTag("applyErrorText"),
                colorResource(R.color.semanticError), style = textStyle14Medium
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // While an apply is loading, the spinner appears before the buttons and both buttons
            // are disabled, so neither can be tapped until the apply finishes.
            if (state.isLoadingApply) CircularProgressIndicator(Modifier.testTag("applyLoading"))
            // weight(1f) lets the call button take whatever width the spinner and the WhatsApp
            // button leave.
            PrimaryButton(stringResource(R.string.call_advertiser), onCallClick, Modifier.weight(1f).testTag("callButton"), enabled = !state.isLoadingApply)
            if (state.shouldShowWhatsAppButton) {
                // Despite its label, tapping this button runs onApplyClick.
                OutlinedButton(onApplyClick, Modifier.testTag("whatsAppButton"), enabled = !state.isLoadingApply) { Text(stringResource(R.string.whatsapp)) }
            }
        }
    }
}
