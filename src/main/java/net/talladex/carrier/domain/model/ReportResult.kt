/*
 * Groups the outcome of a report (its id, application status, score and balance changes, and
 * dialog info) into one value that Parcelize lets Android pass in a Bundle and
 * kotlinx.serialization can encode.
 */
package net.talladex.carrier.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ReportResult(
    val id: Long,
    val applicationStatus: ApplicationStatus,
    val scoreChange: ScoreChange,
    val balanceChange: BalanceChange,
    val dialogInfo: DriverReportDialogInfo
) : Parcelable {
    companion object {
        /**
         * Placeholder value built from id -1 and each part's own DEFAULT, used in place of null.
         */
        val DEFAULT = ReportResult(
            -1,
            ApplicationStatus.DEFAULT,
            ScoreChange.DEFAULT,
            BalanceChange.DEFAULT,
            DriverReportDialogInfo.DEFAULT
        )
    }
}
