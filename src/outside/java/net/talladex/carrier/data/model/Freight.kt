/*
 * Models one freight record that Gson fills from JSON and that Android passes between components
 * as a Parcelable. The parcel layout is fixed by writeToParcel and must be mirrored field for
 * field by CREATOR.createFromParcel. Nested objects delegate to their own writeToParcel and
 * CREATOR, and each nullable nested object is preceded by an int flag. The computed date strings
 * re-parse the creationTime or loadingTime text on every access and pass the resulting Calendar to
 * n. toNullable copies the data into the Nullable* model tree.
 */
package net.talladex.carrier.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import l.a.a.a.n

data class Freight(
    val creationTime: String,
    val goodInfo: GoodInfo,
    val id: Long,
    val ladingCount: Int,
    val loadingTime: String?,
    val receiverInfo: ReceiverInfo,
    val senderInfo: ReceiverInfo,
    val paymentInfo: PaymentInfo?,
    var description: String?,
    val owner: Owner?,
    @SerializedName("state")
    val state: LadingState?
):  Parcelable{

    companion object {
        /**
         * Built once, when the companion object is initialised, so its creationTime is the local
         * time at that moment rather than at each use; description is an empty string and each
         * nested object is its type's DEFAULT.
         */
        val DEFAULT: Freight = Freight(
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(Date()),
            GoodInfo.DEFAULT,
            0,
            0,
            null,
            ReceiverInfo.DEFAULT,
            ReceiverInfo.DEFAULT,
            PaymentInfo.DEFAULT,
            "",
            Owner.DEFAULT,
            LadingState.DEFAULT
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Freight> = object : Parcelable.Creator<Freight> {
            override fun createFromParcel(parcel: Parcel): Freight {
                var state: LadingState? = null
                // Reads must follow writeToParcel's order exactly, because one misplaced read
                // shifts every later value; for paymentInfo, owner and state, a nonzero int means
                // an object follows and 0 means null. The !! on creationTime makes a null string
                // there throw NullPointerException.
                return Freight(
                    creationTime = parcel.readString()!!,
                    goodInfo = GoodInfo.CREATOR.createFromParcel(parcel),
                    id = parcel.readLong(),
                    ladingCount = parcel.readInt(),
                    loadingTime = parcel.readString(),
                    receiverInfo = ReceiverInfo.CREATOR.createFromParcel(parcel),
                    senderInfo = ReceiverInfo.CREATOR.createFromParcel(parcel),
                    paymentInfo = if (parcel.readInt() != 0) PaymentInfo.CREATOR.createFromParcel(parcel) else null,
                    description = parcel.readString(),
                    owner = if (parcel.readInt() != 0) Owner.CREATOR.createFromParcel(parcel) else null,
                    state = if (parcel.readInt() != 0) LadingState.CREATOR.createFromParcel(parcel) else state
                )
            }

            override fun newArray(size: Int): Array<Freight?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and the parcel; an unparceled Freight starts with false.
     */
    var isExpanded = false
    /**
     * Parses creationTime in the default time zone with the pattern yyyy-MM-dd'T'HH:mm:ss, so
     * 2021-03-05T14:30:00 becomes that local instant; its Calendar goes to n and fields e, d and c
     * are joined with slashes. Text not matching the pattern makes parse throw ParseException.
     */
    val creationTimeDate: String
        get() {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(creationTime)
            val milliseconds = sdf.time
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = milliseconds
            val pCal = n(calendar)
            return pCal.e.toString() + "/" + pCal.d + "/" + pCal.c
        }

    /**
     * Same parsing as creationTimeDate, but joins fields a, c and b of the n result with spaces.
     */
    val creationTimeFullDate: String
        get() {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(creationTime)
            val milliseconds = sdf.time
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = milliseconds
            val pCal = n(calendar)
            var minute = calendar.get(Calendar.MINUTE).toString()
            var hour = calendar.get(Calendar.HOUR_OF_DAY).toString()
            return pCal.a + " " + pCal.c + " " + pCal.b
        }
    val loadingTimeDate: String
        get() {
            // A null loadingTime returns an empty string before any parsing.
            val loadingTIme = loadingTime?:return ""
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(loadingTIme)
            val milliseconds = sdf.time
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = milliseconds
            val pCal = n(calendar)
            return pCal.e.toString() + "/" + pCal.d + "/" + pCal.c
        }

    val loadingTimeFullDate: String
        get() {
            val loadingTIme = loadingTime?:return ""
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(loadingTIme)
            val milliseconds = sdf.time
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = milliseconds
            val pCal = n(calendar)
            var minute = calendar.get(Calendar.MINUTE).toString()
            var hour = calendar.get(Calendar.HOUR_OF_DAY).toString()
            return pCal.a + " " + pCal.c + " " + pCal.b
        }


    /**
     * Copies every constructor value into the Nullable* tree; a null paymentInfo or owner still
     * yields a NullablePaymentInfo or NullableOwner whose fields are all null. description and
     * state are not passed on.
     */
    fun toNullable() = NullableFreight(
        creationTime,
        NullableGoodInfo(
            goodInfo.guardTypeId,
            goodInfo.height,
            goodInfo.insuranceValue,
            goodInfo.length,
            goodInfo.packageTypeId,
            goodInfo.title,
            goodInfo.weightTon,
            goodInfo.width
        ),
        id,
        ladingCount,
        loadingTime,
        NullableReceiverInfo(
            receiverInfo.address,
            NullableCity(
                receiverInfo.city.id,
                receiverInfo.city.name,
                receiverInfo.city.provinceCode,
                receiverInfo.city.provinceName
            ),
            receiverInfo.comment,
            receiverInfo.name,
            receiverInfo.nationalId,
            receiverInfo.phoneNumber,
            receiverInfo.postalCode,
            receiverInfo.templateId
        ),
        NullableReceiverInfo(
            senderInfo.address,
            NullableCity(
                senderInfo.city.id,
                senderInfo.city.name,
                senderInfo.city.provinceCode,
                senderInfo.city.provinceName
            ),
            senderInfo.comment,
            senderInfo.name,
            senderInfo.nationalId,
            senderInfo.phoneNumber,
            senderInfo.postalCode,
            senderInfo.templateId
        ),
        NullablePaymentInfo(
            paymentInfo?.bolCost,
            paymentInfo?.driverGift,
            paymentInfo?.safi,
            paymentInfo?.ladingCost,
            paymentInfo?.ownerPaymentAmount,
            paymentInfo?.releaseCost,
            paymentInfo?.talladexCommission,
            paymentInfo?.tariffRent,
            paymentInfo?.typeId,
            paymentInfo?.unloadingCost
        ),
        NullableOwner(
            owner?.id, owner?.name
        )
    )

    /**
     * Writes fields in the order createFromParcel reads them; nested objects are written inline by
     * their own writeToParcel, so changing their layout shifts everything after them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creationTime)
        goodInfo.writeToParcel(parcel, 0)
        parcel.writeLong(id)
        parcel.writeInt(ladingCount)
        parcel.writeString(loadingTime)
        receiverInfo.writeToParcel(parcel, 0)
        senderInfo.writeToParcel(parcel, 0)
        // Flag 1 precedes a present PaymentInfo and 0 marks null, telling the reader whether to
        // call PaymentInfo.CREATOR; owner and state repeat this scheme.
        if (paymentInfo != null) {
            parcel.writeInt(1)
            paymentInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null, so description needs no flag; readString gives null back.
        parcel.writeString(description)
        if (owner != null) {
            parcel.writeInt(1)
            owner.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (state != null) {
            parcel.writeInt(1)
            state.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * 0 signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
