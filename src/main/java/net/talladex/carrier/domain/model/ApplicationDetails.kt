/*
 * Holds the details of one application in a data class that kotlinx.serialization can decode and
 * Android can pass between components through Parcelable. Every property has a default, so
 * decoding fills in absent keys, and a call with no arguments gives the same values as DEFAULT.
 */
package net.talladex.carrier.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import net.talladex.carrier.domain.ContactType
import net.talladex.carrier.domain.enums.FirstFeedbackType

/**
 * Parcelize builds the Parcelable code from the constructor properties, so each property type,
 * such as CommissionInfo, must itself be parcelable and serializable.
 */
@Serializable
@Parcelize
data class ApplicationDetails(
    val id: Long = -1,
    var status: ApplicationStatus = ApplicationStatus.DEFAULT,
    val truckerReport: TruckerReport = TruckerReport.NONE,
    val truckerReportDate: String? = "",
    var truckerReportString: String? = "",
    var contactType: ContactType = ContactType.UNKNOWN,
    val commissionInfo: CommissionInfo = CommissionInfo(),
    val isAbuseReported: Boolean? = null,
    val isTruckerReportEditable: Boolean = false,
    val isApplicationExpired: Boolean = false,
    val warningMessage: String = "",
    val applicationCreateTimeFormatted: String = "",
    val firstFeedbackType: FirstFeedbackType = FirstFeedbackType.NonCommissioned
) : Parcelable {

    companion object {
        /**
         * Each argument repeats its constructor default, so DEFAULT equals ApplicationDetails()
         * under data-class equality, with id -1 and isAbuseReported null rather than false.
         */
        val DEFAULT = ApplicationDetails(
            id = -1L,
            status = ApplicationStatus.DEFAULT,
            truckerReport = TruckerReport.NONE,
            truckerReportString = "",
            truckerReportDate = "",
            contactType = ContactType.UNKNOWN,
            commissionInfo = CommissionInfo(),
            isAbuseReported = null,
            isTruckerReportEditable = false,
            isApplicationExpired = false,
            warningMessage = "",
            applicationCreateTimeFormatted = "",
            firstFeedbackType = FirstFeedbackType.NonCommissioned
        )
    }
}
