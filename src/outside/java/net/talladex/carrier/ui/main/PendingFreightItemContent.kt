/*
 * Renders one pending freight card, chosen by index, from a shared list. It reads origin and
 * destination city and province and the cargo title from the item's freight and passes them to
 * PendingFreightCard. Neither card action runs directly; each stores a triple of card type,
 * freight and deferred action in pendingFreightReportConfirmation, and whatever observes that
 * state decides whether to run it. The card's loading look comes from matching its application id
 * against the id held in the shared MainScreenState.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.PendingFreightCardType
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.PendingFreightItem
import net.talladex.carrier.util.highlight

internal class PendingFreightItemContent(
    private val items: List<PendingFreightItem>,
    private val onClickPendingFreightDetails: (Freight) -> Unit,
    private val onClickAvailableFreights: () -> Unit,
    private val pendingCount: Int,
    private val cardWidth: Dp,
    private val state: MutableState<MainScreenState>,
    private val pendingFreightReportConfirmation: MutableState<Triple<PendingFreightCardType, Freight, () -> Unit>?>,
) {
    /**
     * Calling the instance with an index lets it serve as an item lambda. The index must lie
     * within items, otherwise items[index] throws.
     */
    @Composable
    operator fun invoke(index: Int) {
        val item = items[index]
        val freight = item.freight
        val cardType = item.cardType
        // A card is marked as loading only while its application id equals the id stored in the
        // shared state.
        val isPendingFreightReportLoading =
            state.value.pendingFreightReportLoadingApplicationId == freight.applicationDetails.id
        val origin = freight.senderInfo.city.name
        val originProvince = freight.senderInfo.city.provinceName
        val destination = freight.receiverInfo.city.name
        val destinationProvince = freight.receiverInfo.city.provinceName
        val cargoName = freight.goodInfo.title

        // Card actions go through the pending freight report confirmation before running.
        val handleClick = remember(cardType, freight, onClickPendingFreightDetails) {
            {
                // The click only records a confirmation request and replaces any earlier one still
                // waiting. onClickPendingFreightDetails runs only when the consumer invokes the
                // triple's third element.
                pendingFreightReportConfirmation.value =
                    Triple(cardType, freight, { onClickPendingFreightDetails(freight) })
            }
        }
        val handleClickAllBadge = remember(cardType, freight, onClickAvailableFreights) {
            {
                // This uses the same deferral as the card click, but the stored action opens the
                // available freights. The card type and freight are still included so the
                // confirmation can refer to this card.
                pendingFreightReportConfirmation.value =
                    Triple(cardType, freight, { onClickAvailableFreights() })
            }
        }

        // For example, with pendingCount 3, index 0 gets 16dp at the start, index 2 gets 16dp at
        // the end, and index 1 gets none. A single card gets both paddings. The end padding
        // follows pendingCount, not items.size.
        val modifier = Modifier
            .padding(start = if (index == 0) 16.dp else 0.dp)
            .padding(end = if (index == pendingCount - 1) 16.dp else 0.dp)
            .width(cardWidth)

        // The arguments are positional, so their order must match PendingFreightCard's parameter
        // order.
        PendingFreightCard(
            cardType, origin, originProvince,
            destination, destinationProvince, cargoName, isPendingFreightReportLoading,
            handleClick, handleClickAllBadge,
            modifier.then(
                if (isPendingFreightReportLoading) {
                    // The highlight is chained after the padding and width, so it is applied on
                    // top of the card's layout modifiers.
                    Modifier.highlight(colorResource(R.color.neutral0))
                } else {
                    Modifier
                }
            )
        )
    }
}
