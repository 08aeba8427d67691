/*
 * Recomposes the checkout bottom sheet: invoke casts p1 to a Composer and calls
 * CheckoutBottomSheet again with the captured amount, warning and enabled flags, both callbacks
 * and the modifier, passing flags from AnchoredGroupPath.updateChangedFlags(196609), and returns
 * Unit.
 */
package net.talladex.carrier.ui.wallet

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class CheckoutBottomSheetLambda3(
    private val amount: Int,
    private val showVpnWarning: Boolean,
    private val confirmEnabled: Boolean,
    private val onConfirm: () -> Unit,
    private val onClose: () -> Unit,
    private val modifier: Modifier,
    changed: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changedFlags = AnchoredGroupPath.updateChangedFlags(196609)
        CheckoutBottomSheet(
            amount, showVpnWarning,
            confirmEnabled,
            onConfirm,
            onClose, modifier, composer, changedFlags
        )
        return Unit
    }

}
