/*
 * Holds optional text and a visibility flag for the driver report dialog, which DECODER turns into
 * a DriverReportDialogInfo with no null fields.
 */
package net.talladex.carrier.data.remote.network.model.freight

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.DriverReportDialogInfo

data class NullableDriverReportDialogInfo(
    val title: String?,
    val message: String?,
    val shouldShow: Boolean?
) {
    companion object {
        /**
         * A null title, message or shouldShow takes that field from
         * DriverReportDialogInfo.DEFAULT, and values that are present pass through unchanged.
         */
        val DECODER = NullableDecoder<NullableDriverReportDialogInfo, DriverReportDialogInfo> { info ->
            DriverReportDialogInfo(
                title = info.title ?: DriverReportDialogInfo.DEFAULT.title,
                message = info.message ?: DriverReportDialogInfo.DEFAULT.message,
                shouldShow = info.shouldShow ?: DriverReportDialogInfo.DEFAULT.shouldShow
            )
        }
    }
}
