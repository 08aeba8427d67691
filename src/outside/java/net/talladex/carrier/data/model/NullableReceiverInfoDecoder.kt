/*
 * Builds a ReceiverInfo from a NullableReceiverInfo, taking each present value and falling back
 * field by field to ReceiverInfo.DEFAULT.
 */
package net.talladex.carrier.data.model

import android.content.Context
import net.talladex.carrier.data.NullableDecoder

object NullableReceiverInfoDecoder : NullableDecoder<NullableReceiverInfo, ReceiverInfo> {

    override fun decode(context: Context, info: NullableReceiverInfo): ReceiverInfo {
        // A present city is decoded through its own decoder with the same context, and only a null
        // city uses the default city.
        val city = info.city?.let { NullableCity.DECODER.decode(context, it) }
            ?: ReceiverInfo.DEFAULT.city
        // Empty strings are kept as given, and only null triggers the default.
        return ReceiverInfo(
            address = info.address ?: ReceiverInfo.DEFAULT.address,
            city = city,
            comment = info.comment ?: ReceiverInfo.DEFAULT.comment,
            name = info.name ?: ReceiverInfo.DEFAULT.name,
            nationalId = info.nationalId ?: ReceiverInfo.DEFAULT.nationalId,
            phoneNumber = info.phoneNumber ?: ReceiverInfo.DEFAULT.phoneNumber,
            postalCode = info.postalCode ?: ReceiverInfo.DEFAULT.postalCode,
            templateId = info.templateId ?: ReceiverInfo.DEFAULT.templateId
        )
    }
}
