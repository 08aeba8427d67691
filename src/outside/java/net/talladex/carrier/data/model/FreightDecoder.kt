/*
 * Decodes a NullableFreight into a Freight. Scalar fields fall back to Freight.DEFAULT, and each
 * nested object goes to its own DECODER with the same Context, or is replaced by its type's
 * DEFAULT when absent.
 */
package net.talladex.carrier.data.model

import android.content.Context

import net.talladex.carrier.data.NullableDecoder

object FreightDecoder : NullableDecoder<NullableFreight, Freight> {
    override fun decode(context: Context, o: NullableFreight): Freight {
        // Sender and receiver share the ReceiverInfo type and decoder. A missing nested object is
        // never partly decoded: for example, a null owner yields Owner.DEFAULT whole, and the
        // owner decoder is not called.
        return Freight(
            creationTime = o.creationTime ?: Freight.DEFAULT.creationTime,
            goodInfo = o.goodInfo?.let { NullableGoodInfo.DECODER.decode(context, it) } ?: GoodInfo.DEFAULT,
            id = o.id ?: Freight.DEFAULT.id,
            ladingCount = o.ladingCount ?: Freight.DEFAULT.ladingCount,
            loadingTime = o.loadingTime ?: Freight.DEFAULT.loadingTime,
            receiverInfo = o.receiverInfo?.let { NullableReceiverInfo.DECODER.decode(context, it) } ?: ReceiverInfo.DEFAULT,
            senderInfo = o.senderInfo?.let { NullableReceiverInfo.DECODER.decode(context, it) } ?: ReceiverInfo.DEFAULT,
            paymentInfo = o.paymentInfo?.let { NullablePaymentInfo.DECODER.decode(context, it) } ?: PaymentInfo.DEFAULT,
            owner = o.owner?.let { NullableOwner.DECODER.decode(context, it) } ?: Owner.DEFAULT,
            state = o.state?.let { NullableLadingState.DECODER.decode(context, it) } ?: LadingState.DEFAULT,
            description = o.description ?: Freight.DEFAULT.description
        )
    }
}
