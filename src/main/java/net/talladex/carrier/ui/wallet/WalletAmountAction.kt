/*
 * Runs as a click callback: classId picks a list entry, which is sent to the view model as
 * whole-number text before the selection state is written.
 */
package net.talladex.carrier.ui.wallet

import androidx.compose.runtime.MutableState

// Applies one of the three preset amounts and marks its position (1-based) as selected.
public class WalletAmountAction(
    private val model: WalletViewModel,
    private val list: ArrayList<*>,
    private val state: MutableState<Any?>,
    private val classId: Int
) : () -> Unit {

    override fun invoke(): Unit {
        when (classId) {
            0 -> {
                // Each entry must be a Number; toInt drops any fraction, so 25.9 is sent as "25".
                this.model.updateAmountValue((list[0] as Number).toInt().toString())
                this.state.value = Integer.valueOf(1)
            }
            1 -> {
                this.model.updateAmountValue((list[1] as Number).toInt().toString())
                this.state.value = Integer.valueOf(2)
            }
            else -> {
                // Every classId other than 0 and 1 lands here, so the list needs at least three
                // entries.
                this.model.updateAmountValue((list[2] as Number).toInt().toString())
                this.state.value = Integer.valueOf(3)
            }
        }
    }
}
