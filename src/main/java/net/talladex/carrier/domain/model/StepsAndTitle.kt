/*
 * Holds a title with an ordered list of steps, serializable by kotlinx and passable through an
 * Android Parcel, where writeToParcel and the Parcel constructor must keep the same field order.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class StepsAndTitle(
    val title: String,
    val steps: List<Step>,
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<Step>().apply {
            // The count written before the steps tells how many Step records follow, so zero
            // yields an empty list and a wrong count would misread everything after it.
            val size: Int = parcel.readInt()
            for (i in 0 until size) add(Step.CREATOR.createFromParcel(parcel))
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(steps.size)
        steps.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        val DEFAULT = StepsAndTitle(
            title = "",
            steps = listOf(),
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<StepsAndTitle> {
            override fun createFromParcel(p: Parcel): StepsAndTitle = StepsAndTitle(p)
            override fun newArray(size: Int): Array<StepsAndTitle?> = arrayOfNulls(size)
        }
    }
}
