/*
 * Wraps one integer amount, with no unit or range enforced.
 */
package net.talladex.carrier.data.remote.network.model.finance

data class WalletChargeRequest(
    val amount: Int
)
