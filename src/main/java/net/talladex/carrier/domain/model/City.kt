/*
 * Describes a city together with its province, serializable through kotlinx.serialization and
 * parcelable through a hand-written Creator. writeToParcel emits id, name, provinceCode and
 * provinceName in that order, and createFromParcel reads them back in the same order. DEFAULT has
 * ids of -1 and empty names.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class City(
    val id: Long,
    val name: String,
    val provinceCode: Long,
    val provinceName: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = Creator()

        val DEFAULT = City(
            -1,
            "",
            -1,
            "",
        )
    }

    class Creator : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            val id = parcel.readLong()
            // The !! throws if the parcel yields a null string here, but writeToParcel always
            // writes the non-null name, so a parcel it produced reads back without error.
            val name = parcel.readString()!!
            val provinceCode = parcel.readLong()
            val provinceName = parcel.readString()!!
            return City(
                id,
                name,
                provinceCode,
                provinceName,
            )
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeLong(provinceCode)
        dest.writeString(provinceName)
    }
}
