/*
 * Holds a city's id and name together with its province, as a Parcelable built by Parcelize.
 */
package net.talladex.carrier.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class City(
    val id: Int,
    val name: String,
    val provinceCode: Int,
    val provinceName: String
) : Parcelable {

    companion object {
        /**
         * Zero ids and empty names give a non-null fallback City.
         */
        val DEFAULT: City = City(0, "", 0, "")
    }

}
