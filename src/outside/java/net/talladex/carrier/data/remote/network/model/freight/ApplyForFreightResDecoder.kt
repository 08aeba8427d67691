/*
 * Fills the nullable fields of a parsed apply-for-freight response to build a non-null
 * ApplyForFreightRes.
 */
package net.talladex.carrier.data.remote.network.model.freight

import android.content.Context
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.data.remote.network.model.ResponseStatus

class ApplyForFreightResDecoder : NullableDecoder<NullableApplyForFreightRes, ApplyForFreightRes> {

    /**
     * Missing data becomes ResponseStatus.FAILED, so an absent status never reads as success;
     * missing commands become an empty list.
     */
    override fun decode(
        context: Context,
        res: NullableApplyForFreightRes
    ) = ApplyForFreightRes(
        commands = res.commands ?: emptyList(),
        data = res.data ?: ResponseStatus.FAILED
    )

    companion object {
        val instance = ApplyForFreightResDecoder()
    }
}
