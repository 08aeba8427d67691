/*
 * Converts a nullable freight filter response into a FreightFilter, replacing a missing title or
 * image with the FreightFilter.DEFAULT values and decoding the nested filter through
 * NullableFilter.DECODER.
 */
package net.talladex.carrier.data.remote.network.model.freight

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.Filter
import net.talladex.carrier.domain.model.FreightFilter

data class NullableFreightFilterRes(
    val title: String?,
    val image: String?,
    val filter: NullableFilter?
) {
    companion object {
        val DECODER: NullableDecoder<NullableFreightFilterRes, FreightFilter> =
            NullableDecoder(::decode)

        private fun decode(res: NullableFreightFilterRes): FreightFilter {
            val title = res.title ?: FreightFilter.DEFAULT.title
            val image = res.image ?: FreightFilter.DEFAULT.image
            // A null nested filter yields Filter.DEFAULT as a whole, not the per-field defaults
            // that NullableFilter applies.
            val filter = res.filter?.let { NullableFilter.DECODER.decode(it) } ?: Filter.DEFAULT
            return FreightFilter(title, image, filter)
        }
    }
}
