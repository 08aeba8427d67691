/*
 * Turns a NullableActiveLading into an ActiveLading, using Freight.DEFAULT when no lading is
 * present and otherwise delegating to NullableFreight.DECODER.
 */
package net.talladex.carrier.data.model

import android.content.Context

import net.talladex.carrier.data.NullableDecoder

class ActiveLadingDecoder : NullableDecoder<NullableActiveLading, ActiveLading> {

    override fun decode(context: Context, nullableLading: NullableActiveLading): ActiveLading = ActiveLading(
        if (nullableLading.lading == null) Freight.DEFAULT else NullableFreight.DECODER.decode(context, nullableLading.lading)
    )


    companion object {
        val instance = ActiveLadingDecoder()
    }
}
