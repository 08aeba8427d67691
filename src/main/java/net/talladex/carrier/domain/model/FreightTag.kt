/*
 * Tag model that can travel in Android Parcels and through kotlinx.serialization.
 */
package net.talladex.carrier.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class FreightTag(
    val text: String = "",
    val id: Int = -1,
    val tooltip: String = "",
) : Parcelable {
    companion object {
        /**
         * Equal to FreightTag(), since it repeats every constructor default.
         */
        val DEFAULT = FreightTag("", -1, "")
    }
}
