/*
 * Holds a loader type's key, name, parent id and short name as strings, and makes them both
 * serializable and passable as a Parcelable. The parcel stores the four strings field by field in
 * one fixed order, so the writer and the CREATOR must change together.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class LoaderType(
    val key: String,
    val name: String,
    val parentId: String,
    val shortName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(parentId)
        dest.writeString(shortName)
    }

    companion object {
        /**
         * Shared instance with every field set to the empty string.
         */
        val DEFAULT = LoaderType("", "", "", "")
        @JvmField
        val CREATOR: Parcelable.Creator<LoaderType> = object : Parcelable.Creator<LoaderType> {
            override fun createFromParcel(source: Parcel): LoaderType {
                // Reads the strings back in the order writeToParcel wrote them; a parcel laid out
                // differently gives swapped fields or a failed non-null assertion.
                return LoaderType(
                    key = source.readString()!!,
                    name = source.readString()!!,
                    parentId = source.readString()!!,
                    shortName = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LoaderType?> {
                return arrayOfNulls(size)
            }
        }

    }
}
