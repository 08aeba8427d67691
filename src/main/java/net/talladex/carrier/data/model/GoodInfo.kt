/*
 * Holds one cargo item's dimensions, weight, insurance value, title and type ids, read by Gson
 * from the JSON keys shown. It is written to and rebuilt from a Parcel field by field, in the same
 * fixed order. formattedWeightTon looks at the first decimal digit only: 2.0 gives "2", and 2.05
 * gives "2.05" because 20.5 % 10 is 0.5.
 */
package net.talladex.carrier.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GoodInfo(
    @SerializedName("guardTypeId") val guardTypeId: Float,
    @SerializedName("height") val height: Float,
    @SerializedName("insuranceValue") val insuranceValue: Double,
    @SerializedName("length") val length: Float,
    @SerializedName("packageTypeId") val packageTypeId: Float,
    @SerializedName("title") val title: String,
    @SerializedName("weightTon") val weightTon: Float,
    @SerializedName("width") val width: Float,
) : Parcelable {


    // Drops the fraction when the weight has no first decimal digit.
    val formattedWeightTon = if ( ( weightTon * 10) % 10 == 0f) weightTon.toInt().toString() else weightTon.toString()

    /**
     * Fields are written in exactly the order createFromParcel reads them, so adding, removing or
     * reordering a field here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeFloat(guardTypeId)
            writeFloat(height)
            writeDouble(insuranceValue)
            writeFloat(length)
            writeFloat(packageTypeId)
            writeString(title)
            writeFloat(weightTon)
            writeFloat(width)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Uses weightTon 0, so formattedWeightTon on the default is "0".
         */
        val DEFAULT = GoodInfo(
            guardTypeId = -1f,
            height = -1f,
            insuranceValue = -1.0,
            length = -1f,
            packageTypeId = -1f,
            title = "",
            weightTon = 0f,
            width = -1f
        )

        @JvmField
        val CREATOR: Parcelable.Creator<GoodInfo> = object : Parcelable.Creator<GoodInfo> {
            // Reads back in writeToParcel's order; the !! on title throws if a null string was
            // read at that position.
            override fun createFromParcel(parcel: Parcel): GoodInfo = with(parcel) {
                GoodInfo(
                    guardTypeId = readFloat(),
                    height = readFloat(),
                    insuranceValue = readDouble(),
                    length = readFloat(),
                    packageTypeId = readFloat(),
                    title = readString()!!,
                    weightTon = readFloat(),
                    width = readFloat()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<GoodInfo>(size)
        }
    }
}
