/*
 * Turns a driver report result response into the domain ReportResult. The id and application
 * status fall back to ReportResult.DEFAULT. The score change, balance change and dialog info are
 * each decoded by their own response type's DECODER and replaced by that domain type's DEFAULT
 * when absent.
 */
package net.talladex.carrier.data.remote.network.model.freight

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.ApplicationStatus
import net.talladex.carrier.domain.model.BalanceChange
import net.talladex.carrier.domain.model.DriverReportDialogInfo
import net.talladex.carrier.domain.model.ReportResult
import net.talladex.carrier.domain.model.ScoreChange

data class NullableReportResult(
    val id: Long?,
    val applicationStatus: ApplicationStatus?,
    val scoreChange: NullableScoreChangeRes?,
    val balanceChange: NullableBalanceChangeRes?,
    val dialogInfo: NullableDriverReportDialogInfo?
) {
    companion object {
        /**
         * Nested fallbacks come from ScoreChange.DEFAULT, BalanceChange.DEFAULT and
         * DriverReportDialogInfo.DEFAULT, not from ReportResult.DEFAULT. The nested values inside
         * ReportResult.DEFAULT therefore never reach this result.
         */
        val DECODER: NullableDecoder<NullableReportResult, ReportResult> = NullableDecoder { res ->
            ReportResult(
                id = res.id ?: ReportResult.DEFAULT.id,
                applicationStatus = res.applicationStatus ?: ReportResult.DEFAULT.applicationStatus,
                scoreChange = (res.scoreChange?.let { NullableScoreChangeRes.DECODER.decode(it) }
                    ?: ScoreChange.DEFAULT),
                balanceChange = (res.balanceChange?.let {
                    NullableBalanceChangeRes.DECODER.decode(it)
                } ?: BalanceChange.DEFAULT),
                dialogInfo = (res.dialogInfo?.let {
                    NullableDriverReportDialogInfo.DECODER.decode(it)
                } ?: DriverReportDialogInfo.DEFAULT)
            )
        }
    }

}
