/*
 * Holds whether a hint button is enabled and the tag text it carries, serializable by kotlinx and
 * passable as a Parcelable. writeToParcel writes the flag as an int before the text, and CREATOR
 * reads them back in that same order.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class HintButtonConfig(
    val isEnabled: Boolean,
    val tagText: String
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<HintButtonConfig> {
            override fun createFromParcel(parcel: Parcel): HintButtonConfig {
                // The non-null assertion on the read string throws if the text slot holds null,
                // which writeToParcel never writes because tagText is non-null.
                return HintButtonConfig(
                    isEnabled = parcel.readInt() != 0,
                    tagText = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<HintButtonConfig?> {
                return arrayOfNulls(size)
            }
        }

        val DEFAULT = HintButtonConfig(
            isEnabled = false,
            tagText = ""
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeString(tagText)
    }

    override fun describeContents(): Int {
        return 0
    }
}
