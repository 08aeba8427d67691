/*
 * Holds a balance-change response in which every field may be missing, and DECODER turns it into a
 * BalanceChange with no null fields.
 */
package net.talladex.carrier.data.remote.network.model.freight

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.BalanceChange

data class NullableBalanceChangeRes(
    val delta: Int?,
    val commissionInsuranceBeforeDiscount: Int?,
    val discountAmount: Int?,
    val finalBalance: Int?,
    val hasInsurance: Boolean?,
    val shouldShowFinalBalance: Boolean?,
    val shouldShow: Boolean?,
) {
    companion object {
        /**
         * Each field is taken from the response when present and otherwise from the matching field
         * of BalanceChange.DEFAULT. Fields are filled one by one, so a response that lacks only
         * finalBalance keeps its other six values and takes just finalBalance from the default.
         */
        val DECODER = NullableDecoder<NullableBalanceChangeRes, BalanceChange> { res ->
            BalanceChange(
                delta = res.delta ?: BalanceChange.DEFAULT.delta,
                commissionInsuranceBeforeDiscount = res.commissionInsuranceBeforeDiscount ?: BalanceChange.DEFAULT.commissionInsuranceBeforeDiscount,
                discountAmount = res.discountAmount ?: BalanceChange.DEFAULT.discountAmount,
                finalBalance = res.finalBalance ?: BalanceChange.DEFAULT.finalBalance,
                hasInsurance = res.hasInsurance ?: BalanceChange.DEFAULT.hasInsurance,
                shouldShowFinalBalance = res.shouldShowFinalBalance ?: BalanceChange.DEFAULT.shouldShowFinalBalance,
                shouldShow = res.shouldShow ?: BalanceChange.DEFAULT.shouldShow
            )
        }
    }
}
