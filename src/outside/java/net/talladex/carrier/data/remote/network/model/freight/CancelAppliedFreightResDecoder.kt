/*
 * Builds a non-null CancelAppliedFreightRes from a parsed cancel response, replacing each missing
 * field with a default.
 */
package net.talladex.carrier.data.remote.network.model.freight

import android.content.Context
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.data.remote.network.model.ResponseStatus

class CancelAppliedFreightResDecoder
       : NullableDecoder<NullableCancelAppliedFreightRes, CancelAppliedFreightRes> {

    // Missing data becomes FAILED and a missing canceled flag becomes false, so absent values
    // count as failure.
    override fun decode(
        context: Context,
        res: NullableCancelAppliedFreightRes
    ) = CancelAppliedFreightRes(
        commands = res.commands ?: emptyList(),
        data = res.data ?: ResponseStatus.FAILED,
        isSuccessful = res.isSuccessful ?: false
    )

    companion object {
        val instance = CancelAppliedFreightResDecoder()
    }
}
