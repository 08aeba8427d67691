/*
 * Turns a Gson-parsed filter whose fields may be absent into a domain Filter, filling each missing
 * field from the filter held by FreightFilter.DEFAULT.
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.Filter
import net.talladex.carrier.domain.model.FreightFilter

data class NullableFilter(
    @SerializedName("id")
    val key: String?,
    val value: String?
) {
    companion object {
        val DECODER: NullableDecoder<NullableFilter, Filter> = NullableDecoder(::decode)
        private fun decode(filter: NullableFilter): Filter {
            return Filter(
                filter.key ?: FreightFilter.DEFAULT.filter.key,
                filter.value ?: FreightFilter.DEFAULT.filter.value,
            )
        }
    }
}
