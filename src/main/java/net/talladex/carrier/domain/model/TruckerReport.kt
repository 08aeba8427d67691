/*
 * Lists trucker report outcomes, pairs each with a numeric code and a localized description
 * resource, and maps a code back to its entry.
 */
package net.talladex.carrier.domain.model

import kotlinx.serialization.Serializable

import net.talladex.carrier.R
import net.talladex.carrier.util.UiText

@Serializable
enum class TruckerReport(val value: Int, val description: UiText) {
    NONE(0, UiText.StringResource(R.string.trucker_report_none)),
    CARRIED(1, UiText.StringResource(R.string.trucker_report_carried)),
    LOAD_NOT_AVAILABLE(3, UiText.StringResource(R.string.trucker_report_load_not_available)),
    SUCCESSFUL(7, UiText.StringResource(R.string.trucker_report_successful)),
    WAITING(8, UiText.StringResource(R.string.trucker_report_waiting)),
    LOW_PRICE(9, UiText.StringResource(R.string.trucker_report_low_price)),
    ADVERTISER_NOT_RESPOND(10, UiText.StringResource(R.string.trucker_report_advertiser_not_respong)),
    OTHER_REASONS(11, UiText.StringResource(R.string.trucker_report_other_reasons)),
    SUCCESSFUL_TALLADEX_PAYMENT(13, UiText.StringResource(R.string.trucker_report_successful_talladex_payment)),
    GIVE_UP(14, UiText.StringResource(R.string.trucker_report_give_up)),
    NOT_SUCCESSFUL(15, UiText.StringResource(R.string.trucker_report_not_successful));

    companion object {
        /**
         * Built once from all entries, and no two entries share a code, so none is hidden.
         */
        private val map = values().associateBy(TruckerReport::value)
        /**
         * Returns null for codes without an entry, such as 2 or 12, while fromValue(7) gives
         * SUCCESSFUL.
         */
        fun fromValue(value: Int) = map[value]
    }
}
