/*
 * A city reservation that implements Parcelable. writeToParcel and Creator.createFromParcel must
 * keep one field order: active as an int flag, the city through its own parcel methods, then id,
 * loaderTypeKey, reservationDate and dayTitle. toNullable copies these values into
 * NullableReservation and NullableCity.
 */
package net.talladex.carrier.data.remote.network.model.reservation

import android.os.Parcel
import android.os.Parcelable
import net.talladex.carrier.data.model.City
import net.talladex.carrier.data.model.NullableCity
import java.util.Date

data class Reservation(
    val active: Boolean,
    val city: City,
    val id: Long,
    val loaderTypeKey: Int,
    val reservationDate: String,
    val dayTitle: String
) : Parcelable {
    companion object {
        /**
         * DEFAULT uses -1 for id and loaderTypeKey, and the Date.toString text of the moment the
         * companion loads.
         */
        val DEFAULT = Reservation(true, City.DEFAULT, -1, -1, Date().toString(), "")

        @JvmField
        val CREATOR: Parcelable.Creator<Reservation> = Creator()
    }

    class Creator : Parcelable.Creator<Reservation> {
        override fun createFromParcel(parcel: Parcel): Reservation {
            // Reads in the same order writeToParcel writes. Any nonzero int means active, and a
            // null string makes !! throw.
            return Reservation(
                parcel.readInt() != 0,
                City.CREATOR.createFromParcel(parcel) as City,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Reservation?> {
            return arrayOfNulls(size)
        }
    }

    fun toNullable(): NullableReservation {
        return NullableReservation(
            active,
            NullableCity(city.id, city.name, city.provinceCode, city.provinceName),
            id.toLong(),
            loaderTypeKey,
            reservationDate,
            dayTitle
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (active) 1 else 0)
        // City.CREATOR must consume exactly the bytes that City.writeToParcel writes here, or the
        // fields after it are misread.
        city.writeToParcel(parcel, 0)
        parcel.writeLong(id)
        parcel.writeInt(loaderTypeKey)
        parcel.writeString(reservationDate)
        parcel.writeString(dayTitle)
    }

    override fun describeContents(): Int {
        return 0
    }
}
