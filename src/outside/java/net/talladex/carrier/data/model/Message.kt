/*
 * Wraps a server message and its nested MessageModel.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName

import java.util.Calendar

import l.a.a.a.n

data class Message(
    @SerializedName("body")
    val body: String,
    @SerializedName("date")
    val date: Long,
    @SerializedName("link")
    val link: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("messageModel")
    val messageModel: MessageModel,
) {
    /**
     * Sets the calendar to date in epoch milliseconds, passes it to n, and joins the result's e, d
     * and c fields with slashes.
     */
    fun getCalendarFormatDate() = with(Calendar.getInstance()) {
        timeInMillis = date
        val convertedDate = n(this)
        "${convertedDate.e}/${convertedDate.d}/${convertedDate.c}"
    }

}
