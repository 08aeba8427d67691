/*
 * Holds wallet limits and suggested charge amounts, each of which may be null, and its decoder
 * maps them into a domain WalletConfig.
 */
package net.talladex.carrier.data.remote.network.model.user

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.WalletConfig

data class NullableWalletConfigRes(
    val maxWalletBalance: Int?,
    val minChargeAmount: Int?,
    val suggestedChargeAmounts: List<Int>?
) {
    companion object {
        val DECODER = NullableDecoder<NullableWalletConfigRes, WalletConfig> {
            // Each null field is replaced by its matching WalletConfig.DEFAULT value. An empty
            // suggestedChargeAmounts list is not null, so it is kept as it is and is not replaced.
            WalletConfig(
                maxWalletBalance = it.maxWalletBalance ?: WalletConfig.DEFAULT.maxWalletBalance,
                minChargeAmount = it.minChargeAmount ?: WalletConfig.DEFAULT.minChargeAmount,
                suggestedChargeAmounts = it.suggestedChargeAmounts
                    ?: WalletConfig.DEFAULT.suggestedChargeAmounts
            )
        }
    }
}
