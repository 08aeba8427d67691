/*
 * Holds one step read from JSON, with mutable pending and last flags. It turns its date, counted
 * in seconds, into text built from fields of n and the calendar's hour and minute.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName
import java.util.Calendar
import l.a.a.a.n

data class Step(
    @SerializedName("date")
    val date: Long,
    @SerializedName("state")
    val state: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("desc")
    val desc: String,
    var isPending: Boolean = true,
    var isLast: Boolean = false
) {
    fun getFormattedStringDate(): String {
        val calendar = Calendar.getInstance()
        // date is stored in seconds
        calendar.timeInMillis = date * 1000
        val persianDate = n(calendar)
        val minute = calendar[Calendar.MINUTE]
        val hour = calendar[Calendar.HOUR_OF_DAY]
        // Hour and minute are zero-padded to two digits, so 9 and 5 give "09:05". The hour uses
        // the 24-hour field, so 21 stays "21".
        return "${persianDate.a}${persianDate.c}${persianDate.b} ماه، ساعت ${
            hour.toString()
                .let {
                    if (hour < 10) "0$hour" else it
                }
        }:${minute.toString().let { if (minute < 10) "0$minute" else it }}"
    }
}
