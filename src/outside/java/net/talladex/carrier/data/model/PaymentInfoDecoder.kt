/*
 * Builds a PaymentInfo from a NullablePaymentInfo, copying its ten fields and taking
 * PaymentInfo.DEFAULT's value for each one that is null.
 */
package net.talladex.carrier.data.model

import android.content.Context
import net.talladex.carrier.data.NullableDecoder

object PaymentInfoDecoder : NullableDecoder<NullablePaymentInfo, PaymentInfo> {
    override fun decode(context: Context, data: NullablePaymentInfo) : PaymentInfo {
        // Only null falls back, so a received 0 stays 0; for example bolCost 500 with all else
        // null gives bolCost 500 and DEFAULT's other nine values.
        return PaymentInfo(
            bolCost = data.bolCost ?: PaymentInfo.DEFAULT.bolCost,
            driverGift = data.driverGift ?: PaymentInfo.DEFAULT.driverGift,
            safi = data.safi ?: PaymentInfo.DEFAULT.safi,
            ladingCost = data.ladingCost ?: PaymentInfo.DEFAULT.ladingCost,
            ownerPaymentAmount = data.ownerPaymentAmount ?: PaymentInfo.DEFAULT.ownerPaymentAmount,
            releaseCost = data.releaseCost ?: PaymentInfo.DEFAULT.releaseCost,
            talladexCommission = data.talladexCommission ?: PaymentInfo.DEFAULT.talladexCommission,
            tariffRent = data.tariffRent ?: PaymentInfo.DEFAULT.tariffRent,
            typeId = data.typeId ?: PaymentInfo.DEFAULT.typeId,
            unloadingCost = data.unloadingCost ?: PaymentInfo.DEFAULT.unloadingCost
        )
    }
}
