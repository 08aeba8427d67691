/*
 * Holds the data shown in a freight details sheet as one immutable value. It covers the route,
 * price and unit, distance, cargo, commission and insurance with the amount before any discount,
 * tags and their configs, a price comparison with tooltip and info text, call text and a
 * call-result tag, the apply request's loading and error state, advertiser contact details, and
 * flags for several dialogs and a toast. Many values come paired with a boolean flag, such as
 * priceComparisonTooltip with shouldShowPriceComparisonTooltip; the flag and the value are stored
 * separately.
 */
package net.talladex.carrier.ui.freight.details

import net.talladex.carrier.domain.ContactType
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.enums.PriceUnit
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.FreightTag
import net.talladex.carrier.domain.model.TagConfig
import net.talladex.carrier.ui.components.enums.CommissionAndInsuranceType

/**
 * Every property has a default, so a no-argument instance is an empty state: zero numbers, empty
 * strings and lists, all flags false, TOMAN unit, UNKNOWN contact type and Default error type.
 * Being a data class, an update such as copy(isLoadingApply = true) keeps every other field, and
 * equals compares all fields.
 */
data class FreightDetailsBottomSheetState(
    val model: Freight = Freight(),
    val originCity: String = "",
    val originProvince: String = "",
    val destinationCity: String = "",
    val destinationProvince: String = "",
    val price: Int = 0,
    val isPriceAdaptive: Boolean = false,
    val isFreeTonnage: Boolean = false,
    val shouldShowPriceUnit: Boolean = false,
    val priceUnit: PriceUnit = PriceUnit.TOMAN,
    val distance: Int = 0,
    val cargoName: String = "",
    val formattedWeight: String = "",
    val commissionAndInsuranceType: CommissionAndInsuranceType = CommissionAndInsuranceType.None,
    val commissionAndInsurance: Int = 0,
    val commissionAndInsuranceBeforeDiscount: Int = 0,
    val commissionHasDiscount: Boolean = false,
    val description: String = "",
    val tags: List<FreightTag> = emptyList(),
    val tagConfigs: List<TagConfig> = emptyList(),
    val showPriceComparison: Boolean = false,
    val priceComparison: Float = 0f,
    val shouldShowPriceComparisonTooltip: Boolean = false,
    val priceComparisonTooltip: String = "",
    val shouldShowPriceComparisonBetaTag: Boolean = false,
    val shouldShowPriceComparisonInfo: Boolean = false,
    val priceComparisonInfoText: String = "",
    val shouldShowCallBottomSheetText: Boolean = false,
    val callBottomSheetText: String = "",
    val shouldShowCallResulTag: Boolean = false,
    val callResultTag: FreightTag = FreightTag(),
    val callResultTagConfig: TagConfig = TagConfig.DEFAULT,
    val isLoadingApply: Boolean = false,
    val hasErrorApply: Boolean = false,
    val errorTypeApply: ApiErrorType = ApiErrorType.Default,
    val shouldLaunchIntent: Boolean = false,
    val contactType: ContactType = ContactType.UNKNOWN,
    val hasAdvertiserMobile: Boolean = false,
    val advertiserMobile: String = "",
    val shouldShowWhatsAppButton: Boolean = false,
    val shouldShowCallToast: Boolean = false,
    val shouldShowUserRestrictedDialog: Boolean = false,
    val shouldShowAvailabilityErrorDialog: Boolean = false,
    val shouldAskForAvailabilityNotif: Boolean = false,
    val shouldShowApplyLimitErrorDialog: Boolean = false,
    val applyErrorTitle: String = "",
    val applyErrorMessage: String = "",
    val isUserRestricted: Boolean = false,
)
