package net.talladex.carrier.domain.model

import android.os.Parcelable

import kotlinx.serialization.Serializable

@kotlinx.parcelize.Parcelize
@Serializable
data class SearchCity(
    val id: Long,
    val name: String,
    val provinceName: String,
    val isProvince: Boolean
) : Parcelable {
    /**
     * Province entries return their province name; city entries return their own name.
     */
    val cityName: String get() = if (isProvince) this.provinceName else this.name

    companion object {
        val DEFAULT = SearchCity(-1L, "", "", false)
    }
}
