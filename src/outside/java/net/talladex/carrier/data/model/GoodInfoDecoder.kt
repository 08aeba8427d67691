/*
 * Builds a GoodInfo from a NullableGoodInfo field by field, taking GoodInfo.DEFAULT's value
 * wherever the input is null.
 */
package net.talladex.carrier.data.model

import android.content.Context
import net.talladex.carrier.data.NullableDecoder

object GoodInfoDecoder : NullableDecoder<NullableGoodInfo, GoodInfo> {
    override fun decode(context: Context, data: NullableGoodInfo) : GoodInfo {
        // Only null falls back, so a 0f height or an empty title is kept; height 2.5f with all
        // else null gives 2.5f plus DEFAULT's other seven values.
        return GoodInfo(
            guardTypeId = data.guardTypeId ?: GoodInfo.DEFAULT.guardTypeId,
            height = data.height ?: GoodInfo.DEFAULT.height,
            insuranceValue = data.insuranceValue ?: GoodInfo.DEFAULT.insuranceValue,
            length = data.length ?: GoodInfo.DEFAULT.length,
            packageTypeId = data.packageTypeId ?: GoodInfo.DEFAULT.packageTypeId,
            title = data.title ?: GoodInfo.DEFAULT.title,
            weightTon = data.weightTon ?: GoodInfo.DEFAULT.weightTon,
            width = data.width ?: GoodInfo.DEFAULT.width
        )
    }
}
