/*
 * Wraps the Freight read from the JSON key lading as a Parcelable, and offers a DEFAULT built on
 * Freight.DEFAULT.
 */
package net.talladex.carrier.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ActiveLading(
    @SerializedName("lading")
    val lading: Freight
) : Parcelable {

    companion object {
        val DEFAULT = ActiveLading(Freight.DEFAULT)
    }
}
