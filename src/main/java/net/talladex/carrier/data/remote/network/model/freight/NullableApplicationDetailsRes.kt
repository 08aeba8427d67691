/*
 * Turns a Gson-parsed application-details response, whose fields may all be null, into the domain
 * ApplicationDetails through the companion DECODER. The decoder fills each absent value separately
 * with a default, so a partial response still yields a complete object. Status is decoded by
 * NullableApplicationStatus.DECODER. Trucker report and contact type are looked up from the id
 * inside their nested objects, and feedback type from a plain integer.
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.data.remote.network.model.NullableTruckerReportRes
import net.talladex.carrier.domain.ContactType
import net.talladex.carrier.domain.enums.FirstFeedbackType
import net.talladex.carrier.domain.model.ApplicationDetails
import net.talladex.carrier.domain.model.ApplicationStatus
import net.talladex.carrier.domain.model.CommissionInfo
import net.talladex.carrier.domain.model.TruckerReport

data class NullableApplicationDetailsRes(
    @SerializedName("id")
    val id: Long?,

    @SerializedName("truckerReport")
    val nullableTruckerReport: NullableTruckerReportRes?,

    @SerializedName("truckerReportDate")
    val nullableTruckerReportDate: String?,

    @SerializedName("truckerReportString")
    val nullableTruckerReportString: String?,

    @SerializedName("status")
    val status: NullableApplicationStatus?,

    @SerializedName("contactType")
    val nullableContactType: NullableContactTypeRes?,

    val commissionInfo: CommissionInfo?,

    val isAbuseReported: Boolean?,
    val isTruckerReportEditable: Boolean?,
    val applicationExpired: Boolean?,
    val warningMessage: String?,
    val applicationCreateTimeFormatted: String?,

    @SerializedName("firstFeedBackType")
    val firstFeedbackType: Int?
) {

    /**
     * A nested object whose id is null, or whose id is missing from ContactType.map or
     * FirstFeedbackType.map, falls back the same way as a missing object. For example, contactType
     * {"id": 99} gives UNKNOWN if 99 is not a map key. A missing commissionInfo becomes a new
     * CommissionInfo() rather than a value from DEFAULT.
     */
    companion object {

        // Missing fields fall back to ApplicationDetails.DEFAULT or the listed enum defaults
        val DECODER: NullableDecoder<NullableApplicationDetailsRes, ApplicationDetails> = NullableDecoder { res: NullableApplicationDetailsRes ->
            ApplicationDetails(
                id = res.id ?: ApplicationDetails.DEFAULT.id,
                status = res.status?.let { NullableApplicationStatus.DECODER.decode(it) } ?: ApplicationStatus.DEFAULT,
                truckerReport = res.nullableTruckerReport?.id?.let { TruckerReport.fromValue(it) }
                    ?: TruckerReport.NONE,
                truckerReportDate = res.nullableTruckerReportDate ?: ApplicationDetails.DEFAULT.truckerReportDate,
                truckerReportString = res.nullableTruckerReportString
                    ?: ApplicationDetails.DEFAULT.truckerReportString,
                contactType = res.nullableContactType?.id?.let(ContactType.map::get)
                    ?: ContactType.UNKNOWN,
                commissionInfo = res.commissionInfo ?: CommissionInfo(),
                isAbuseReported = res.isAbuseReported ?: ApplicationDetails.DEFAULT.isAbuseReported,
                isTruckerReportEditable = res.isTruckerReportEditable
                    ?: ApplicationDetails.DEFAULT.isTruckerReportEditable,
                isApplicationExpired = res.applicationExpired?: ApplicationDetails.DEFAULT.isApplicationExpired,
                warningMessage = res.warningMessage?: ApplicationDetails.DEFAULT.warningMessage,
                applicationCreateTimeFormatted = res.applicationCreateTimeFormatted?: ApplicationDetails.DEFAULT.applicationCreateTimeFormatted,
                firstFeedbackType = res.firstFeedbackType?.let(FirstFeedbackType.map::get) ?: FirstFeedbackType.NonCommissioned

            )
        }

    }

}
