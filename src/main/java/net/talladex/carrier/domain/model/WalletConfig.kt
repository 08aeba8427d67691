package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class WalletConfig(
    val maxWalletBalance: Int,
    val minChargeAmount: Int,
    val suggestedChargeAmounts: List<Int>
) : Parcelable {

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [writeToParcel], the
     * return value of this method must include the
     * [CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by this Parcelable object instance.
     *
     * @see .CONTENTS_FILE_DESCRIPTOR
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags  Additional flags about how the object should be written.
     * May be 0 or [PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order here must match the read order in createFromParcel, since a Parcel holds
        // untagged values.
        dest.writeInt(maxWalletBalance)
        dest.writeInt(minChargeAmount)
        // The list length goes first so the reader knows how many ints follow; an empty list
        // writes only 0.
        dest.writeInt(suggestedChargeAmounts.size)
        for (number in suggestedChargeAmounts) {
            dest.writeInt(number)
        }
    }

    class Creator : Parcelable.Creator<WalletConfig> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * [Parcelable.writeToParcel].
         *
         * @param parcel The Parcel to read the object's data from.
         *
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(parcel: Parcel): WalletConfig {
            // Arguments are evaluated in the order written, so these reads consume
            // maxWalletBalance, minChargeAmount, then the list.
            return WalletConfig(
                maxWalletBalance = parcel.readInt(),
                minChargeAmount = parcel.readInt(),
                suggestedChargeAmounts = mutableListOf<Int>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                }
            )
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         *
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<WalletConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletConfig> = Creator()
        /**
         * Fallback limits; each suggested amount lies between minChargeAmount and
         * maxWalletBalance.
         */
        val DEFAULT = WalletConfig(20000000, 1000000, listOf(1500000, 3000000, 5000000))
    }
}
