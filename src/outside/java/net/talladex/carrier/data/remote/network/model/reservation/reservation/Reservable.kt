/*
 * Parcelable reservable day: ReservableDetail entries plus a target date-time string whose date
 * parts are recomputed on each read. Parcel order is detail count, each detail, targetDateTime,
 * dayTitle, in writeToParcel and Creator alike.
 */
package net.talladex.carrier.data.remote.network.model.reservation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import l.a.a.a.n

@Keep
data class Reservable(
	@SerializedName("details")
	val details: List<ReservableDetail>,
	@SerializedName("targetDateTime")
	val targetDateTime: String,
	@SerializedName("dayTitle")
	val dayTitle: String
) : Parcelable {
	// Jalali calendar built from targetDateTime on every access
	private val jalaliCalendar: n
		get() {
			// Uses the default locale and time zone; input not matching this pattern makes parse
			// throw ParseException, and so does every date getter.
			val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
			val date: Date = format.parse(targetDateTime)
			val milis = date.time
			val c = Calendar.getInstance()
			c.timeInMillis = milis
			return n(c)
		}
	val dayOfMonth: String
		get() = jalaliCalendar.c.toString()
	val dayOfWeek: String
		get() = jalaliCalendar.a
	val month: String
		get() = jalaliCalendar.b

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(details.size)
		details.forEach { d -> d.writeToParcel(dest, 0) }
		dest.writeString(targetDateTime)
		dest.writeString(dayTitle)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<Reservable> {
		override fun createFromParcel(source: Parcel): Reservable {
			val length = source.readInt()
			val detailList = ArrayList<ReservableDetail>(length)
			// Counts down but runs length times, so a count of 0 reads no details.
			for (i in length downTo 1)
				detailList.add(ReservableDetail.CREATOR.createFromParcel(source))
			// Both strings are read after the details, as written; a null string read back becomes
			// empty.
			return Reservable(detailList, source.readString() ?: "", source.readString() ?: "")
		}

		override fun newArray(size: Int): Array<Reservable?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Reservable> = Creator()
	}
}
