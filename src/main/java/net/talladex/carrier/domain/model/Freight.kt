/*
 * Freight is a transport model that kotlinx.serialization can serialize and that is written to and
 * read from Android Parcels by hand. writeToParcel writes each field in declaration order, and the
 * Parcel constructor reads them back in that same order. CREATOR routes Android's unparcelling to
 * that constructor, and DEFAULT holds an instance with every field at its default.
 */
package net.talladex.carrier.domain.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import net.talladex.carrier.domain.enums.FreightStatus

/**
 * Every property has a default, so kotlinx.serialization can fill any field that is missing from
 * the input.
 */
@Serializable
data class Freight(
    val goodInfo: GoodInfo = GoodInfo.DEFAULT,
    val id: Long = 0,
    val receiverInfo: ReceiverInfo = ReceiverInfo.DEFAULT,
    val senderInfo: ReceiverInfo = ReceiverInfo.DEFAULT,
    val paymentInfo: PaymentInfo = PaymentInfo.DEFAULT,
    val description: String = "",
    var advertiserMobile: String = "",
    val isNationalCodeNeeded: Boolean = false,
    var applicationDetails: ApplicationDetails = ApplicationDetails.DEFAULT,
    val hasWhatsapp: Boolean = false,
    val freightTags: List<FreightTag> = emptyList(),
    val registrationTime: String = "",
    val callBottomSheetText: String = "",
    val callBottomSheetTitle: String = "",
    val section: Section = Section.DEFAULT,
    val defaultCommission: FreightCommissionInfo = FreightCommissionInfo(),
    val status: FreightStatus = FreightStatus.DEFAULT,
    val distance: Int = 0,
    val callResultTag: FreightTag = FreightTag.DEFAULT,
    val priceComparison: Int? = null,
    val priceComparisonInfo: String = "",
    val shouldShowCallResultTagInDetails: Boolean = false,
    val isAvailabilityNotifEnabled: Boolean = false,
    val isLocked: Boolean = false,
    val lockReason: Int = 0,
) : Parcelable {
    /**
     * Field order must match writeToParcel exactly, or every later value is read from the wrong
     * bytes. A null string in the parcel makes the !! throw, and a status name with no matching
     * FreightStatus constant makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        GoodInfo.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        ReceiverInfo.CREATOR.createFromParcel(parcel),
        ReceiverInfo.CREATOR.createFromParcel(parcel),
        PaymentInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcelableCreator<ApplicationDetails>().createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt().let { size -> List(size) { parcelableCreator<FreightTag>().createFromParcel(parcel) } },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Section.CREATOR.createFromParcel(parcel),
        parcelableCreator<FreightCommissionInfo>().createFromParcel(parcel),
        FreightStatus.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcelableCreator<FreightTag>().createFromParcel(parcel),
        // A presence flag precedes the nullable value
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        goodInfo.writeToParcel(parcel, flags)
        parcel.writeLong(id)
        receiverInfo.writeToParcel(parcel, flags)
        senderInfo.writeToParcel(parcel, flags)
        paymentInfo.writeToParcel(parcel, flags)
        parcel.writeString(description)
        parcel.writeString(advertiserMobile)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isNationalCodeNeeded) 1 else 0)
        applicationDetails.writeToParcel(parcel, flags)
        parcel.writeInt(if (hasWhatsapp) 1 else 0)



        // The size prefix tells the constructor how many tags List(size) should read back; two
        // tags write 2 and then each tag's own fields.
        parcel.writeInt(freightTags.size)
        freightTags.forEach { tag ->
            tag.writeToParcel(parcel, flags)
        }
        parcel.writeString(registrationTime)
        parcel.writeString(callBottomSheetText)
        parcel.writeString(callBottomSheetTitle)
        section.writeToParcel(parcel, flags)
        defaultCommission.writeToParcel(parcel, flags)
        // The status is stored by its enum name so that FreightStatus.valueOf can rebuild it on
        // the reading side.
        parcel.writeString(status.name)
        parcel.writeInt(distance)
        callResultTag.writeToParcel(parcel, flags)
        // For example, null writes a single 0, while 42 writes 1 and then 42, so the reader knows
        // whether a second int follows.
        if (priceComparison == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priceComparison)
        }
        parcel.writeString(priceComparisonInfo)
        parcel.writeInt(if (shouldShowCallResultTagInDetails) 1 else 0)
        parcel.writeInt(if (isAvailabilityNotifEnabled) 1 else 0)
        parcel.writeInt(if (isLocked) 1 else 0)
        parcel.writeInt(lockReason)
    }

    /**
     * A result of 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Freight> {
            override fun createFromParcel(parcel: Parcel): Freight = Freight(parcel)
            // newArray returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<Freight?> = arrayOfNulls(size)
        }

        /**
         * All fields take their defaults here, so id is 0, priceComparison is null and the strings
         * and tag list are empty.
         */
        val DEFAULT = Freight()
    }
}
