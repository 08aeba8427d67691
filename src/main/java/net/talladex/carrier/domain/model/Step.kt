/*
 * Holds a step's title and caption, serializable through kotlinx.serialization and Parcelable
 * through a hand-written CREATOR and writeToParcel.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Step(
    val title:String,
    val caption:String

):Parcelable{
    companion object{
        val DEFAULT= Step(
            title = "",
            caption = ""
        )
        @JvmField
        val CREATOR = object : Parcelable.Creator<Step> {
            // Reads the two strings in the order writeToParcel wrote them; the !! throws if the
            // parcel yields null instead.
            override fun createFromParcel(parcel: Parcel) = Step(
                title = parcel.readString()!!,
                caption = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Step>(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Title goes first, then caption; createFromParcel must read them back in this same order.
        parcel.writeString(title)
        parcel.writeString(caption)
    }
}
