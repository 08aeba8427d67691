/*
 * Models the rows of a freight list as a closed set of immutable data classes: a freight entry
 * that pairs its Freight model with display-ready text, numbers and flags, a header that has a
 * key, title and subtitle, and an item that has only a title and subtitle.
 */
package net.talladex.carrier.ui.freight.list

import net.talladex.carrier.domain.enums.PriceUnit
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.FreightTag
import net.talladex.carrier.domain.model.LockReason
import net.talladex.carrier.domain.model.TagConfig
import net.talladex.carrier.ui.components.enums.CommissionAndInsuranceType

/**
 * Because the class is sealed, a `when` over an item can cover all three subclasses without an
 * else branch.
 */
sealed class FreightListItem {
    /**
     * Data-class equality compares every field, including model, so two entries are equal only
     * when all these values match.
     */
    data class FreightItemState(
        val applicationId: Long,
        val model: Freight,
        val shouldShowAbuseReportButton: Boolean,
        val originCity: String,
        val originProvince: String,
        val destinationCity: String,
        val destinationProvince: String,
        val price: Int,
        val isPriceAdaptive: Boolean,
        val isFreeTonnage: Boolean,
        val shouldShowPriceUnit: Boolean,
        val priceUnit: PriceUnit,
        val distance: Int,
        val cargoName: String,
        val formattedWeight: String,
        val commissionAndInsuranceType: CommissionAndInsuranceType,
        val commissionAndInsurance: Int,
        val commissionAndInsuranceBeforeDiscount: Int,
        val commissionHasDiscount: Boolean,
        val description: String,
        val tags: List<FreightTag>,
        val tagConfigs: List<TagConfig>,
        val callHistoryText: String?,
        val isCallButtonEnabled: Boolean,
        val callButtonText: String,
        val shouldShowTime: Boolean,
        val timeText: String,
        val showPriceComparison: Boolean,
        val priceComparison: Float,
        val priceComparisonTooltip: String,
        val isLocked: Boolean,
        val lockReason: LockReason
    ) : FreightListItem()

    data class HeaderItemState(
        val key: String,
        val title: String,
        val subTitle: String,
    ) : FreightListItem()
    /**
     * It has no key field, so two instances with the same title and subtitle are equal.
     */
    data class NoNearbyFreightItemState(val title: String, val subTitle: String) : FreightListItem()
}
