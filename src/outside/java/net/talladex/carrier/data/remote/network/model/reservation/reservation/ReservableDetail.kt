/*
 * Parcelable detail within a Reservable: a city, its comment text as description, and an id.
 * Fields go to the parcel as city, description, id and are read back in that same order.
 */
package net.talladex.carrier.data.remote.network.model.reservation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.model.City

data class ReservableDetail(
	@SerializedName("city") val city: City,
	@SerializedName("comment") val description: String,
	@SerializedName("id") val id: Int
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		city.writeToParcel(dest, 0)
		dest.writeString(description)
		dest.writeInt(id)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<ReservableDetail> {
		override fun createFromParcel(source: Parcel): ReservableDetail {
			// Description must not be null here; a null read throws from the !! operator.
			return ReservableDetail(City.CREATOR.createFromParcel(source), source.readString()!!, source.readInt())
		}

		override fun newArray(size: Int): Array<ReservableDetail?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ReservableDetail> = Creator()
	}
}
