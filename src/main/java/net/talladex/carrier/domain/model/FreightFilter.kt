/*
 * Wraps a Filter with a display title and image so Android can parcel it and kotlinx serialization
 * can encode it, with an empty-text default.
 */
package net.talladex.carrier.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class FreightFilter(
    val title: String,
    val image: String,
    val filter: Filter,
) : Parcelable {
    companion object {
        val DEFAULT = FreightFilter("", "", Filter.DEFAULT)
    }
}
