/*
 * Reads the response to a special apply call, holding the applied freight and the call result
 * properties. Its decoder hands each nested object to that type's own decoder and builds
 * SpecialApplyRes.
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.CallResultProperties
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.SpecialApplyRes

/**
 * The JSON key "application" is bound to the freight property.
 */
data class NullableSpecialApplyRes(
    @SerializedName("application")
    val freight: NullableFreightRes?,
    @SerializedName("callResultProperties")
    val nullableCallResultPropertiesRes: NullableCallResultPropertiesRes?
) {
    companion object {
        /**
         * A missing nested object is never passed to its decoder; the whole part becomes
         * Freight.DEFAULT or CallResultProperties.DEFAULT instead.
         */
        val DECODER = NullableDecoder<NullableSpecialApplyRes, SpecialApplyRes> {
            SpecialApplyRes(
                appliedFreight = if (it.freight == null) Freight.DEFAULT else NullableFreightRes.DECODER.decode(
                    it.freight
                ),
                callResultProperties = if (it.nullableCallResultPropertiesRes == null) {
                    CallResultProperties.DEFAULT
                } else {
                    // Fields that are null inside a present object are left to
                    // NullableCallResultPropertiesRes.DECODER.
                    NullableCallResultPropertiesRes.DECODER.decode(it.nullableCallResultPropertiesRes)
                }
            )
        }
    }
}
