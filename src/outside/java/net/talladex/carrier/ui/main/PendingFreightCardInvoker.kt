/*
 * Wraps the arguments of one PendingFreightCard call in an object that is itself a composable
 * lambda, so the card can be passed around as content and drawn later; invoking it forwards each
 * stored value to PendingFreightCard.
 */
package net.talladex.carrier.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.talladex.carrier.domain.enums.PendingFreightCardType

class PendingFreightCardInvoker(
    private val type: PendingFreightCardType,
    private val originCity: String,
    private val originProvince: String,
    private val destinationCity: String,
    private val destinationProvince: String,
    private val cargoName: String,
    private val flag: Boolean,
    private val onClick: () -> Unit,
    private val onDetails: () -> Unit,
    private val modifier: Modifier
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arguments are passed by position, so their order here must match PendingFreightCard's
        // parameter order.
        PendingFreightCard(
            type,
            originCity,
            originProvince,
            destinationCity,
            destinationProvince,
            cargoName,
            flag,
            onClick,
            onDetails,
            modifier
        )
    }
}
