/*
 * Holds one freight listing that Gson fills by serialized name and that Android passes between
 * components as a Parcelable. writeToParcel and Creator must keep the same field order.
 * loadingDate is in seconds; the computed properties scale it to milliseconds, format it through
 * PersianDate, and turn state into display text.
 */
package net.talladex.carrier.data

import android.os.Parcel
import android.os.Parcelable
import app.shared.core.common.CalendarTables
import app.shared.core.common.PersianDate
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import kotlin.math.floor

data class Freight(
    @SerializedName("destination")
    val destination: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("loadingDate")
    val loadingDate: Long,
    @SerializedName("unloadDate")
    val unloadDate: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("origin")
    val origin: String,
    @SerializedName("ownerName")
    val ownerName: String,
    @SerializedName("ownerNumber")
    val ownerNumber: String,
    @SerializedName("price")
    val price: Long,
    @SerializedName("tonnage")
    val tonnage: Int,
    @SerializedName("state")
    val state: Int,
    @SerializedName("share")
    val share: Long
) : Parcelable {

    /**
     * Creator reads these values back by position, so any reorder or type change here must be
     * mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(destination)
        parcel.writeInt(id)
        parcel.writeLong(loadingDate)
        parcel.writeLong(unloadDate)
        parcel.writeString(name)
        parcel.writeString(origin)
        parcel.writeString(ownerName)
        parcel.writeString(ownerNumber)
        parcel.writeLong(price)
        parcel.writeInt(tonnage)
        parcel.writeInt(state)
        parcel.writeLong(share)
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }


    val date: String
        get() {

            val cal: Calendar = Calendar.getInstance()
            // Seconds times 1000 gives the milliseconds that Calendar expects.
            cal.setTimeInMillis(loadingDate * 1000)
            val pet = PersianDate(cal)
            return pet.year.toString() + "/" + pet.month + "/" + pet.day
        }
    val fullDate: String
        get() {

            val cal: Calendar = Calendar.getInstance()
            cal.setTimeInMillis(loadingDate * 1000)
            val pet = PersianDate(cal)
            val minute = cal.get(Calendar.MINUTE)
            val hour = cal.get(Calendar.HOUR_OF_DAY)
            var hoursString = hour.toString()
            var minuteString = minute.toString()
            // Pads single digits, so 9:5 renders as 09:05.
            minuteString = if (minute < 10) "0$minute" else minuteString
            hoursString = if (hour < 10) "0$hour" else hoursString
            // Weekday, day and month name are joined with no separator, then come a fixed literal
            // and HH:mm.
            return pet.weekDay + pet.day + pet.monthName + " \u0645\u0627\u0647\u060c \u0633\u0627\u0639\u062a " + hoursString + ":" + minuteString
        }
    val status: String
        get() {
            var state1 = ""
            // State 0, 1 and 2 each get their own text; any other value, negatives included, gets
            // the fourth.
            when (state) {
                0 -> state1 = "\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u0627\u06cc\u06cc\u062f"
                1 -> state1 = "\u0641\u06a9\u0631 \u06a9\u0646 \u062a\u0627\u06cc\u06cc\u062f \u0634\u0647"
                2 -> state1 = "\u0628\u0645\u0648\u0646 \u062a\u0627 \u062a\u0627\u06cc\u06cc\u062f \u0634\u062f\u0647"
                else -> state1 = "\u063a\u06cc\u0631 \u0642\u0627\u0628\u0644 \u0642\u0628\u0648\u0644"
            }
            return state1
        }

    // Converts loadingDate to a Persian day and month; the result is not kept.
    fun longToDate()  {
            val mCal = Calendar.getInstance()
            mCal.timeInMillis = loadingDate * 1000
            val mCalendarTables = CalendarTables

            var mPersianMonth = 0
            var mPersianDay: Int
            var dy: Int
            var mGN_day_No: Int
            var mPN_day_No: Int
            var d_1: Int
            val greGorianYear = mCal[Calendar.YEAR]
            val greGorianMonth = mCal[Calendar.MONTH]
            val greGorianDay = mCal[Calendar.DAY_OF_MONTH]

            if (greGorianMonth > 11 || greGorianMonth < -11) {
                throw IllegalArgumentException()
            }
            // Counts the days from the start of 1600 to the start of greGorianYear under the 4,
            // 100 and 400 leap rules; for 2000 that is 146000 + 100 - 4 + 1 = 146097.
            dy = 365 * (greGorianYear - 1600) + floor(((greGorianYear - 1600 + 3) / 4).toDouble())
                .toInt() - floor(((greGorianYear - 1600 + 99) / 100).toDouble())
                .toInt() + floor(((greGorianYear - 1600 + 399) / 400).toDouble()).toInt()
            // Subtracts one because DAY_OF_MONTH is one-based. The loop then adds only whole
            // elapsed months, because MONTH is zero-based.
            mPN_day_No = dy + greGorianDay - 1
            for (i in 0 until greGorianMonth) mPN_day_No += mCalendarTables.dayOfMonth[i]
            // Adds the leap day only from March on (month index 2 or more) in a Gregorian leap
            // year.
            if (greGorianMonth > 1 && (greGorianYear % 4 == 0 && greGorianYear % 100 != 0 || greGorianYear % 400 == 0)) {
                mPN_day_No += 1
            }
            // Only the remainder left after subtracting 79 and reducing by 12053 and then by 1461
            // feeds mPersianDay.
            mGN_day_No = mPN_day_No - 79
            floor((mGN_day_No / 12053).toDouble())
            mGN_day_No %= 12053
            d_1 = mGN_day_No / 1461
            mGN_day_No %= 1461
            mPersianDay = mGN_day_No
            // Remainders of 366 or more lose one day and wrap by 365; for example, 400 becomes 399
            // % 365 = 34.
            if (mPersianDay >= 366) {
                mPersianDay--
                floor((mPersianDay / 365).toDouble())
                mPersianDay %= 365
            }

            // Subtracts persianCalendar month lengths until the day fits; stopping at index 11
            // leaves the last month to absorb the rest.
            while (mPersianMonth < 11) {
                if (mPersianDay < mCalendarTables.persianCalendar[mPersianMonth]) {
                    break
                }
                mPersianDay -= mCalendarTables.persianCalendar[mPersianMonth]
                mPersianMonth++
            }
    }

    class Creator : Parcelable.Creator<Freight> {
        /**
         * Each !! throws NullPointerException if a string slot reads as null.
         */
        override fun createFromParcel(parcel: Parcel): Freight {
            return Freight(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Freight?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Freight> = Creator()
    }

}
