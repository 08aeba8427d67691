/*
 * Groups a ScoreChange, a BalanceChange and a DriverReportDialogInfo into one value that can be
 * serialized or parcelled. Each part writes itself to the Parcel in sequence, and the Creator
 * rebuilds the parts in that same sequence.
 */
package net.talladex.carrier.domain.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ScoreBalanceChange(
    val scoreChange: ScoreChange,
    val balanceChange: BalanceChange,
    val dialogInfo: DriverReportDialogInfo
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        scoreChange.writeToParcel(dest, flags)
        balanceChange.writeToParcel(dest, flags)
        dialogInfo.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<ScoreBalanceChange> {
        override fun createFromParcel(parcel: Parcel): ScoreBalanceChange {
            // ScoreChange's creator is looked up by type through parcelableCreator, while the
            // other two parts use their CREATOR fields. Reads must follow the write order: score,
            // then balance, then dialog.
            return ScoreBalanceChange(
                parcelableCreator<ScoreChange>().createFromParcel(parcel),
                BalanceChange.CREATOR.createFromParcel(parcel),
                DriverReportDialogInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ScoreBalanceChange?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreBalanceChange> = Creator()
    }
}
