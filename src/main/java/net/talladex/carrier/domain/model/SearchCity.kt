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
     * Province entries return their own name; other entries return their province name instead.
     */
    val cityName: String get() = if (isProvince) this.name else this.provinceName

    companion object {
        val DEFAULT = SearchCity(-1L, "", "", false)
    }
}
