/*
 * Carries three call-result dialog flags and a time limit, serializable through
 * kotlinx.serialization and parcelable through a hand-written Creator. writeToParcel and
 * createFromParcel share one format (three booleans as ints, then the limit as a long), so adding
 * or reordering a field means changing both in step. DEFAULT has every flag false and a one-day
 * limit.
 */
package net.talladex.carrier.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CallResultProperties(
    var shouldShowCallResultDialog: Boolean,
    var shouldShowCallResultDialogOnAppStart: Boolean,
    var isForce: Boolean,
    var timeLimit: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallResultProperties> = Creator()

        /**
         * The product 1000 * 60 * 60 is an Int of 3,600,000, and multiplying by 24L widens it to a
         * Long of 86,400,000.
         */
        val DEFAULT = CallResultProperties(
            false,
            false,
            false,
            // one day in milliseconds
            1000 * 60 * 60 * 24L,
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (shouldShowCallResultDialog) 1 else 0)
        dest.writeInt(if (shouldShowCallResultDialogOnAppStart) 1 else 0)
        dest.writeInt(if (isForce) 1 else 0)
        dest.writeLong(timeLimit)
    }

    class Creator : Parcelable.Creator<CallResultProperties> {
        override fun createFromParcel(parcel: Parcel): CallResultProperties {
            val shouldShowCallResultDialog = parcel.readInt() != 0
            val shouldShowCallResultDialogOnAppStart = parcel.readInt() != 0
            val isForce = parcel.readInt() != 0
            val timeLimit = parcel.readLong()
            return CallResultProperties(
                shouldShowCallResultDialog,
                shouldShowCallResultDialogOnAppStart,
                isForce,
                timeLimit
            )
        }

        override fun newArray(size: Int): Array<CallResultProperties?> {
            return arrayOfNulls(size)
        }
    }
}
