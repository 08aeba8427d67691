/*
 * Draws a pending load as a clickable card whose badge text, badge color and report buttons all
 * follow the item's card type. A tap on the card body calls onClick. Each report button wraps the
 * freight and its report in a PendingFreightReportConfirmation and passes it to onActionClick,
 * which leaves the confirmation to the caller. StatusBadge is the small colored label that shows
 * the type.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.PendingFreightCardType
import net.talladex.carrier.domain.model.PendingFreightItem
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle14Medium

/**
 * A load the driver called about and has not reported on: its route, cargo and status, and the
 * reports that fit the status (an agreed load was carried or given up, a waiting one came to an
 * agreement or not); each report asks for confirmation first.
 */
@Composable
fun MainPendingFreightCard(
    pendingFreight: PendingFreightItem,
    onClick: () -> Unit,
    onActionClick: (PendingFreightReportConfirmation) -> Unit,
    modifier: Modifier = Modifier
) {
    val freight = pendingFreight.freight
    // An agreed (Successful) load offers carried or give-up, and a Waiting one successful or not
    // successful. NewlyAvailable gets no buttons, so the row below stays empty.
    val reports = when (pendingFreight.cardType) {
        PendingFreightCardType.Successful -> listOf(TruckerReport.CARRIED, TruckerReport.GIVE_UP)
        PendingFreightCardType.Waiting -> listOf(TruckerReport.SUCCESSFUL, TruckerReport.NOT_SUCCESSFUL)
        // These when blocks have no else branch, so any card type added later needs an entry here
        // and in both badge mappings.
        PendingFreightCardType.NewlyAvailable -> emptyList()
    }
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0))
    ) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Waiting is shown in the warning color, Successful in the success color and
            // NewlyAvailable in the primary color, each with its own label.
            StatusBadge(
                text = when (pendingFreight.cardType) {
                    PendingFreightCardType.Waiting -> stringResource(R.string.waiting_freight)
                    PendingFreightCardType.Successful -> stringResource(R.string.agreed_freight)
                    PendingFreightCardType.NewlyAvailable -> stringResource(R.string.pending_freight_now_available)
                },
                color = colorResource(
                    when (pendingFreight.cardType) {
                        PendingFreightCardType.Waiting -> R.color.semanticWarning
                        PendingFreightCardType.Successful -> R.color.semanticSuccess
                        PendingFreightCardType.NewlyAvailable -> R.color.primary
                    }
                ),
                modifier = Modifier.testTag("statusBadge")
            )
            // The origin and destination lines join each city with its province through
            // mergeCityAndProvince.
            Text(text = mergeCityAndProvince(freight.senderInfo.city.name, freight.senderInfo.city.provinceName), modifier = Modifier.testTag("originText"))
            Text(text = mergeCityAndProvince(freight.receiverInfo.city.name, freight.receiverInfo.city.provinceName), modifier = Modifier.testTag("destinationText"))
            Text(text = freight.goodInfo.title, style = textStyle14Medium, modifier = Modifier.testTag("cargoNameText"))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each button gets an equal share of the row through weight, so two reports take
                // half each; the test tag uses the enum name, for example reportCARRIED.
                reports.forEach { report ->
                    OutlinedButton(
                        onClick = { onActionClick(PendingFreightReportConfirmation(freight, report)) },
                        modifier = Modifier.weight(1f).testTag("report${report.name}")
                    ) {
                        // The label comes from the report's description resolved as a string.
                        Text(text = report.description.asString())
                    }
                }
            }
        }
    }
}

/**
 * A small rounded label in [color] with white text.
 */
@Composable
fun StatusBadge(text: String, color: Color, modifier: Modifier = Modifier) {
    // Background comes before padding, so the color also covers the 8dp by 2dp inset around the
    // white text.
    Text(
        text = text,
        color = Color.White,
        style = textStyle12Medium,
        modifier = modifier.background(color, RoundedCornerShape(4.dp)).padding(horizontal = 8.dp, vertical = 2.dp)
    )
}
