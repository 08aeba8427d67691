/*
 * Converts a parsed applied-freight item with nullable fields into an AppliedFreightItemRes with
 * every field set.
 */
package net.talladex.carrier.data.model

import android.content.Context

import net.talladex.carrier.data.NullableDecoder

object AppliedFreightItemResDecoder : NullableDecoder<NullableAppliedFreightItemRes, AppliedFreightItemRes> {
    override fun decode(context: Context, o: NullableAppliedFreightItemRes): AppliedFreightItemRes {
        // A null freight skips the nested decoder and takes Freight.DEFAULT as a whole.
        return AppliedFreightItemRes(
            freight = o.freight?.let { NullableFreight.DECODER.decode(context, it) } ?: Freight.DEFAULT,
            userId = o.userId ?: ""
        )
    }
}
