/*
 * Describes how a tag is shown, with an id, text and background colors and an icon URL,
 * serializable by kotlinx and passable through an Android Parcel whose read and write order must
 * match.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TagConfig(
    val id: Int,
    val textColor: String,
    val backgroundColor: String,
    val iconUrl: String,
): Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them; a null string in any of the
     * three text slots throws at the !! check.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        textColor = parcel.readString()!!,
        backgroundColor = parcel.readString()!!,
        iconUrl = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(textColor)
        parcel.writeString(backgroundColor)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        val DEFAULT = TagConfig(
            id = -1,
            textColor = "",
            backgroundColor = "",
            iconUrl = ""
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<TagConfig> {
            override fun createFromParcel(p: Parcel): TagConfig = TagConfig(p)
            override fun newArray(size: Int): Array<TagConfig?> = arrayOfNulls(size)
        }
    }
}
